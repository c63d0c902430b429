/*
 * Serializable bean for one template option, stored in TempleteData's list; every field has a
 * plain getter and setter with no checks.
 */
package com.example.decision.model.json;

import java.io.Serializable;

/**
 * 模板的一个选项；probability 为空表示不指定概率，backgroundColor 在转盘显示时设置。
 */
public class TempleteItemData implements Serializable {

    private int id;
    private String content;
    /**
     * In the built-in template JSON from CommonUtils.getTempleteString, every option has weight 1,
     * so all options there weigh the same.
     */
    private int weight;
    private String probability;
    /**
     * An int, so it reads 0 both before it is set and for a colour value of 0.
     */
    private int backgroundColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
