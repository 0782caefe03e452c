package core;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * Stand-in for the reward video ad networks, which are not rebuilt here: networks 1 and 2 give a
 * plain ad that loads at once and, when shown, plays to its end, rewards and closes (see
 * StandInNetwork).
 */
public class RewardVideoADFactoryManager {
    private static final RewardVideoADFactoryManager INSTANCE = new RewardVideoADFactoryManager();

    public static RewardVideoADFactoryManager getInstance() {
        return INSTANCE;
    }

    // The stand-in manager is its own factory.
    public RewardVideoADFactoryManager getFactory() {
        return this;
    }

    public RewardVideoADDelegate create(String adsenseId, int source, Activity activity, boolean debug) {
        if (!StandInNetwork.exists(source)) {
            return null;
        }
        return new RewardVideoADDelegate() {
            private RewardVideoADListener listener;

            @Override
            public void setRewardVideoADListener(RewardVideoADListener listener) {
                this.listener = listener;
            }

            @Override
            public void loadAD(Boolean debug) {
                if (!StandInNetwork.fills(source, listener::onFailed)) {
                    return;
                }
                listener.onADLoaded();
                listener.onVideoCached();
                listener.onSuccess();
            }

            @Override
            public void showAD() {
                listener.onADShow();
                listener.onADExposure();
                listener.onVideoComplete();
                listener.onReward();
                listener.onADClosed();
            }

            // The stand-in ad holds nothing that needs freeing.
            @Override
            public void destroy() {
            }
        };
    }
}
