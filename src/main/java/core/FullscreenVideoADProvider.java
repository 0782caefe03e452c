/*
 * Declares a network's fullscreen video ad: listener setter, loadAD taking a fallback flag, showAD
 * into an activity.
 */
package core;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

/**
 * A network's fullscreen video ad.
 */
public interface FullscreenVideoADProvider {
    void setFullscreenVideoADListener(FullscreenVideoADListener listener);

    void loadAD(Boolean fallbackFlag);

    void showAD(Activity activity);
}
