package core;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * A reward video ad, built with a debug switch that the network's ad receives.
 */
public abstract class BaseRewardVideoAD extends BaseAD<RewardVideoADListener> {
    public final boolean debug;

    public BaseRewardVideoAD(Activity activity, String adsenseId, boolean debug) {
        super(activity, adsenseId);
        this.debug = debug;
    }

    /**
     * Takes its own debug argument, separate from the debug field set at construction.
     */
    public abstract void loadAD(Boolean debug);

    public abstract void showAD();

    public abstract void destroy();
}
