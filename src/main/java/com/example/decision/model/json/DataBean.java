/*
 * Pairs an image resource string with a BannerData object, so one item can carry either or both;
 * each starts null and is kept by reference as given.
 */
package com.example.decision.model.json;

public class DataBean {
    private String imageRes;
    private BannerData bannerData;

    public String getImageRes() {
        return imageRes;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public BannerData getBannerData() {
        return bannerData;
    }

    public void setBannerData(BannerData bannerData) {
        this.bannerData = bannerData;
    }

}
