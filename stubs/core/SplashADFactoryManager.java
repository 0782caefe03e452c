package core;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

/**
 * Stand-in for the splash ad networks, which are not rebuilt here: networks 1 and 2 give a plain
 * ad that shows one view in the container and reports its callbacks at once (see StandInNetwork).
 */
public class SplashADFactoryManager {
    private static final SplashADFactoryManager INSTANCE = new SplashADFactoryManager();

    public static SplashADFactoryManager getInstance() {
        return INSTANCE;
    }

    // The stand-in manager is its own factory.
    public SplashADFactoryManager getFactory() {
        return this;
    }

    public SplashADDelegate create(String adsenseId, int source, Activity activity) {
        if (!StandInNetwork.exists(source)) {
            return null;
        }
        return new SplashADDelegate() {
            private SplashADListener listener;

            @Override
            public void setSplashADListener(SplashADListener listener) {
                this.listener = listener;
            }

            @Override
            public void show(ViewGroup container) {
                if (!StandInNetwork.fills(source, listener::onFailed)) {
                    return;
                }
                StandInNetwork.showIn(container, source, () -> listener.onADClicked());
                listener.onADExposure();
                listener.onADTick(0);
                listener.onADDismissed();
            }
        };
    }
}
