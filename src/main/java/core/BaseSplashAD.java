package core;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

/**
 * A splash ad, shown into a container as soon as it loads.
 */
public abstract class BaseSplashAD extends BaseAD<SplashADListener> {
    public BaseSplashAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    public abstract void show(ViewGroup container);
}
