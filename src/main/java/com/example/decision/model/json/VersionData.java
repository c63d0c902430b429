/*
 * Serializable bean of three fields; showAd is an int that a caller compares with 1, and
 * download_url is kept as a raw string with no checks.
 */
package com.example.decision.model.json;

import java.io.Serializable;

/**
 * 推广配置：showAd 为 1 时展示，applicationId 是被推广应用的包名。
 */
public class VersionData implements Serializable {

    /**
     * Reads 0 before it is set, which does not equal 1.
     */
    private int showAd;
    private String applicationId;
    private String download_url;

    public int getShowAd() {
        return showAd;
    }

    public void setShowAd(int showAd) {
        this.showAd = showAd;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
