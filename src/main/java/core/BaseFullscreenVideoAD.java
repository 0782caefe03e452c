package core;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

/**
 * A fullscreen video ad: loaded, then shown in the given activity.
 */
public abstract class BaseFullscreenVideoAD extends BaseAD<FullscreenVideoADListener> {
    public BaseFullscreenVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    /**
     * Boxed, so a null flag can be passed.
     */
    public abstract void loadAD(Boolean fallbackFlag);

    public abstract void showAD(Activity activity);
}
