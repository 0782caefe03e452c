package core;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * A network's native ad, shown in the container it was created with.
 */
public interface NativeADDelegate {
    void setNativeADListener(NativeADListener listener);

    void loadAD();

    void show();

    void destroy();
}
