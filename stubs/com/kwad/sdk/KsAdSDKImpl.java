package com.kwad.sdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point, which is not rebuilt here: it only keeps the application
 * context that the app hands over at start-up.
 */
public class KsAdSDKImpl {
    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();
    private Context context;

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
