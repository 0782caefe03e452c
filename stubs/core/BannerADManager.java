package core;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

/**
 * Stand-in for the banner ad networks, which are not rebuilt here: networks 1 and 2 give a plain
 * ad that shows one view in the container and reports its callbacks at once (see StandInNetwork).
 */
public class BannerADManager {
    private static final BannerADManager INSTANCE = new BannerADManager();

    public static BannerADManager getInstance() {
        return INSTANCE;
    }

    // The stand-in manager is its own factory.
    public BannerADManager getFactory() {
        return this;
    }

    public BannerADProvider create(String adsenseId, int source, Activity activity) {
        if (!StandInNetwork.exists(source)) {
            return null;
        }
        return new BannerADProvider() {
            private BannerADListener listener;

            @Override
            public void setBannerADListener(BannerADListener listener) {
                this.listener = listener;
            }

            @Override
            public void loadAD(ViewGroup container) {
                if (!StandInNetwork.fills(source, listener::onFailed)) {
                    return;
                }
                StandInNetwork.showIn(container, source, () -> listener.onADClicked());
                listener.onSuccess();
                listener.onADExposure();
            }
        };
    }
}
