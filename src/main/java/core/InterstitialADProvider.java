/*
 * Declares a network's interstitial ad: listener setter, load with a fallback flag, showAD, close
 * and destroy.
 */
package core;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

/**
 * A network's interstitial ad.
 */
public interface InterstitialADProvider {
    void setInterstitialADListener(InterstitialADListener listener);

    void load(Boolean fallbackFlag);

    void showAD();

    void close();

    void destroy();
}
