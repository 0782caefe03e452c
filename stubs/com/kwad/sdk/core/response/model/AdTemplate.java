package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the ad SDK's ad template: the ad it carries, and how its video was cached
 * (download type and size).
 */
public class AdTemplate {
    public final AdInfo adInfo;
    private int downloadType;
    private long downloadSize;

    public AdTemplate(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
