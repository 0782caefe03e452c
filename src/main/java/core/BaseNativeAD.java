/*
 * Declares a native ad tied at construction to one container, with loadAD, show and destroy left
 * to subclasses.
 */
package core;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * A native ad, shown in the container given at construction.
 */
public abstract class BaseNativeAD extends BaseAD<NativeADListener> {
    /**
     * Final, so every show uses the container given to the constructor.
     */
    public final ViewGroup container;

    public BaseNativeAD(Activity activity, String adsenseId, ViewGroup container) {
        super(activity, adsenseId);
        this.container = container;
    }

    public abstract void loadAD();

    public abstract void show();

    public abstract void destroy();
}
