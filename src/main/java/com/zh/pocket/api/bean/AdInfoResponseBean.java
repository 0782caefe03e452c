package com.zh.pocket.api.bean;

/**
 * Answer to an "ad/info" request: the ad network (source) to load the ad from.
 */
public class AdInfoResponseBean {
    /**
     * A source with no matching implementation ends in ADError.UNSUPPORTED_SOURCE.
     */
    private int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
