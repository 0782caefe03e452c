package core;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

/**
 * Stand-in for the fullscreen video ad networks, which are not rebuilt here: networks 1 and 2
 * give a plain ad that loads at once and, when shown, plays to its end and closes (see
 * StandInNetwork).
 */
public class FullscreenVideoADManager {
    private static final FullscreenVideoADManager INSTANCE = new FullscreenVideoADManager();

    public static FullscreenVideoADManager getInstance() {
        return INSTANCE;
    }

    // The stand-in manager is its own factory.
    public FullscreenVideoADManager getFactory() {
        return this;
    }

    public FullscreenVideoADProvider create(String adsenseId, int source, Activity activity) {
        if (!StandInNetwork.exists(source)) {
            return null;
        }
        return new FullscreenVideoADProvider() {
            private FullscreenVideoADListener listener;

            @Override
            public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
                this.listener = listener;
            }

            @Override
            public void loadAD(Boolean fallbackFlag) {
                if (!StandInNetwork.fills(source, listener::onFailed)) {
                    return;
                }
                listener.onADLoaded();
                listener.onVideoCached();
                listener.onSuccess();
            }

            @Override
            public void showAD(Activity activity) {
                listener.onADShow();
                listener.onADExposure();
                listener.onVideoComplete();
                listener.onADClosed();
            }
        };
    }
}
