/*
 * Declares a network's reward video ad: listener setter, loadAD taking a debug flag, showAD and
 * destroy.
 */
package core;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * A network's reward video ad.
 */
public interface RewardVideoADDelegate {
    void setRewardVideoADListener(RewardVideoADListener listener);

    void loadAD(Boolean debug);

    void showAD();

    void destroy();
}
