package core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * Stand-in for the native ad networks, which are not rebuilt here: networks 1 and 2 give a plain
 * ad that loads at once and, when shown, puts one view in its container (see StandInNetwork).
 */
public class NativeADFactoryManager {
    private static final NativeADFactoryManager INSTANCE = new NativeADFactoryManager();

    public static NativeADFactoryManager getInstance() {
        return INSTANCE;
    }

    // The stand-in manager is its own factory.
    public NativeADFactoryManager getFactory() {
        return this;
    }

    public NativeADDelegate create(String adsenseId, int source, Activity activity, ViewGroup container) {
        if (!StandInNetwork.exists(source)) {
            return null;
        }
        return new NativeADDelegate() {
            private NativeADListener listener;
            private View view;

            @Override
            public void setNativeADListener(NativeADListener listener) {
                this.listener = listener;
            }

            @Override
            public void loadAD() {
                if (StandInNetwork.fills(source, listener::onFailed)) {
                    listener.onSuccess();
                }
            }

            @Override
            public void show() {
                view = StandInNetwork.showIn(container, source, () -> listener.onADClicked());
                listener.onADExposure();
            }

            @Override
            public void destroy() {
                container.removeView(view);
            }
        };
    }
}
