/*
 * Bean for one video entry with eight fields, each with a plain getter and setter. id and
 * classfyId are ints, while width and height are Strings that a caller must parse.
 */
package com.example.decision.model.json;

/**
 * 视频列表的一项；width/height 为数字字符串，可为空。
 */
public class VideoData {

    private int id;
    private String name;
    private String content;
    private int classfyId;
    private String video_url;
    private String thumbnail;
    /**
     * Example: width "720" and height "1280" give Integer.parseInt values 720 and 1280; a null or
     * empty string makes parseInt throw NumberFormatException, so check before parsing.
     */
    private String width;
    private String height;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getClassfyId() {
        return classfyId;
    }

    public void setClassfyId(int classfyId) {
        this.classfyId = classfyId;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
