package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of an interstitial ad, set by the app on InterstitialAD.listener.
 */
public interface InterstitialADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLoaded();

    void onFailed(ADError error);

    void onSuccess();
}
