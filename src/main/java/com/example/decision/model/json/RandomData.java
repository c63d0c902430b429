/*
 * Holds number as a String, so it is null until set and needs parsing before any arithmetic.
 */
package com.example.decision.model.json;

/**
 * 随机数结果（文本）。
 */
public class RandomData {

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
