package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of a banner ad, set by the app on BannerAD.listener.
 */
public interface BannerADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onFailed(ADError error);

    void onSuccess();
}
