package com.zh.pocket.api.bean;

/**
 * Body of an "ad/info" request: the ad slot and the source tried last (-1 on a first request).
 */
public class AdInfoRequestBean {
    private String adsense_id;
    private int source;

    public String getAdsense_id() {
        return adsense_id;
    }

    public void setAdsense_id(String adsense_id) {
        this.adsense_id = adsense_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
