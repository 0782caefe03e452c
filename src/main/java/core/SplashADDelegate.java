package core;

import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

/**
 * A network's splash ad, which loads and shows into a container in one step.
 */
public interface SplashADDelegate {
    void setSplashADListener(SplashADListener listener);

    void show(ViewGroup container);
}
