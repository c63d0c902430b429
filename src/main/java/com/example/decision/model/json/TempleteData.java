/*
 * Serializable, like TempleteItemData, so a whole template with its items can be written together,
 * provided the list implementation itself is serializable.
 */
package com.example.decision.model.json;

import java.io.Serializable;
import java.util.List;

/**
 * 一个模板：标题和选项列表。
 */
public class TempleteData implements Serializable {

    private long id;
    private String title;
    private List<TempleteItemData> list;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TempleteItemData> getList() {
        return list;
    }

    public void setList(List<TempleteItemData> list) {
        this.list = list;
    }
}
