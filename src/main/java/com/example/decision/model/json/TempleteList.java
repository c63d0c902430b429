/*
 * Wraps a list of TempleteData; the list reference is stored and returned as given, so it may be
 * null.
 */
package com.example.decision.model.json;

import java.util.List;

public class TempleteList {

    private List<TempleteData> list;

    public List<TempleteData> getList() {
        return list;
    }

    public void setList(List<TempleteData> list) {
        this.list = list;
    }
}
