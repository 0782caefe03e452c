package core;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

/**
 * Stand-in for the interstitial ad networks, which are not rebuilt here: networks 1 and 2 give a
 * plain ad that loads at once and, when shown, reports exposure and close (see StandInNetwork).
 */
public class InterstitialADManager {
    private static final InterstitialADManager INSTANCE = new InterstitialADManager();

    public static InterstitialADManager getInstance() {
        return INSTANCE;
    }

    // The stand-in manager is its own factory.
    public InterstitialADManager getFactory() {
        return this;
    }

    public InterstitialADProvider create(String adsenseId, int source, Activity activity) {
        if (!StandInNetwork.exists(source)) {
            return null;
        }
        return new InterstitialADProvider() {
            private InterstitialADListener listener;

            @Override
            public void setInterstitialADListener(InterstitialADListener listener) {
                this.listener = listener;
            }

            @Override
            public void load(Boolean fallbackFlag) {
                if (!StandInNetwork.fills(source, listener::onFailed)) {
                    return;
                }
                listener.onADLoaded();
                listener.onSuccess();
            }

            @Override
            public void showAD() {
                listener.onADExposure();
                listener.onADClosed();
            }

            // The stand-in ad closes as soon as it is shown, so nothing is left to close or free.
            @Override
            public void close() {
            }

            @Override
            public void destroy() {
            }
        };
    }
}
