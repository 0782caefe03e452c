package core;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

/**
 * A banner ad, loaded and shown into a container in one step.
 */
public abstract class BaseBannerAD extends BaseAD<BannerADListener> {
    public BaseBannerAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    public abstract void loadAD(ViewGroup container);
}
