package core;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * State shared by every ad type: the activity, held weakly so an ad does not keep it alive, the
 * ad slot and the app's listener of type L.
 */
public abstract class BaseAD<L> {
    /**
     * get() may return null once the activity is collected, so callers must check it.
     */
    public final WeakReference<Activity> activityRef;
    public final String adsenseId;
    /**
     * Public and mutable; it may stay null, so every call site checks it.
     */
    public L listener;

    public BaseAD(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
    }
}
