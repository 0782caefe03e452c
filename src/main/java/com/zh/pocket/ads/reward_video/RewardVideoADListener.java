package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of a reward video ad, set by the app on RewardVideoAD.listener.
 */
public interface RewardVideoADListener {
    void onADLoaded();

    void onADShow();

    void onADExposure();

    void onReward();

    void onADClicked();

    void onVideoCached();

    void onVideoComplete();

    void onADClosed();

    void onFailed(ADError error);

    void onSuccess();

    void onSkippedVideo();
}
