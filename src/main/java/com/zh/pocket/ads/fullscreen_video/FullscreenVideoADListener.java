package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of a fullscreen video ad, set by the app on FullscreenVideoAD.listener.
 */
public interface FullscreenVideoADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLoaded();

    void onADShow();

    void onFailed(ADError error);

    void onPreload();

    void onSkippedVideo();

    void onSuccess();

    void onVideoCached();

    void onVideoComplete();
}
