package core;

import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

/**
 * A network's banner ad, which loads and shows into a container in one step.
 */
public interface BannerADProvider {
    void setBannerADListener(BannerADListener listener);

    void loadAD(ViewGroup container);
}
