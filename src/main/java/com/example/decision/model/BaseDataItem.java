/*
 * Plain holder for one list row. The constructor with id and type fixes both. The payload Object,
 * a text and an adapter ICallback are set later through setters, and each starts null.
 */
package com.example.decision.model;

import com.example.decision.adapter.HomeListAdapter;

/**
 * 列表项：type 决定 HomeListAdapter 用哪种 holder，data 是该行的数据。
 */
public class BaseDataItem {

    private int id;
    private int type;
    /**
     * Kept as Object, so a reader casts it to whatever the holder for this row's type expects.
     */
    private Object data;
    private String content;
    private HomeListAdapter.BaseViewsHolder.ICallback callback;

    public BaseDataItem() {
    }

    public BaseDataItem(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setObjectData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setCallback(HomeListAdapter.BaseViewsHolder.ICallback callback) {
        this.callback = callback;
    }

    public HomeListAdapter.BaseViewsHolder.ICallback getCallback() {
        return callback;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
