/*
 * Declares the abstract interstitial ad: load with a fallback flag, then showAD, close and
 * destroy, with the listener kept by BaseAD.
 */
package core;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

/**
 * An interstitial ad: loaded, then shown over the activity.
 */
public abstract class BaseInterstitialAD extends BaseAD<InterstitialADListener> {
    public BaseInterstitialAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    public abstract void load(Boolean fallbackFlag);

    public abstract void showAD();

    public abstract void close();

    public abstract void destroy();
}
