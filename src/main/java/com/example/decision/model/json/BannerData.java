/*
 * Describes one banner entry with six string attributes and an int id, each reachable through a
 * matching setter and getter. No method checks or transforms a value, so colours and other strings
 * come back exactly as they were stored.
 */
package com.example.decision.model.json;

public class BannerData {

    private String ad_name;
    private String ad_value;
    private String ad_type;
    private String ad_image;
    private String color;
    private String bgcolor;

    /**
     * As a primitive int, adver_id reads 0 when never set, while the string fields read null.
     */
    private int adver_id;

    public void setAdver_id(int adver_id) {
        this.adver_id = adver_id;
    }

    public int getAdver_id() {
        return adver_id;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_value(String ad_value) {
        this.ad_value = ad_value;
    }

    public String getAd_value() {
        return ad_value;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_image(String ad_image) {
        this.ad_image = ad_image;
    }

    public String getAd_image() {
        return ad_image;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getBgcolor() {
        return bgcolor;
    }
}
