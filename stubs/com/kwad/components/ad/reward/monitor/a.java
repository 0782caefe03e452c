package com.kwad.components.ad.reward.monitor;

import android.util.Log;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Stand-in for the ad SDK's reward-ad monitor, whose reports go to the SDK's server: it logs a
 * failed video cache instead.
 */
public class a {
    public static void a(boolean quickCheck, AdTemplate adTemplate, String msg) {
        Log.w("KsAdSDK", "video cache failed (quickCheck=" + quickCheck + "): " + msg);
    }
}
