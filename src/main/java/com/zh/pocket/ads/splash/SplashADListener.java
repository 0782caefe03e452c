package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of a splash ad, set by the app on SplashAD.listener.
 */
public interface SplashADListener {
    void onADClicked();

    void onADDismissed();

    void onADExposure();

    void onADTick(long time);

    void onFailed(ADError error);
}
