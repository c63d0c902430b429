/*
 * Mutable bean with one getter and setter per field; before anything is set, the int fields are 0
 * and the strings null.
 */
package com.example.decision.model.json;

/**
 * 服务端返回的外层结构，data 是需要再次解析的 JSON 文本。
 */
public class CommonRootBean {

    /**
     * code and error_code are separate fields, and nothing here ties one to the other.
     */
    private int code;
    private int error_code;
    private String msg;
    private String path;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
