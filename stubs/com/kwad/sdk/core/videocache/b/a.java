package com.kwad.sdk.core.videocache.b;

import android.content.Context;

import com.kwad.sdk.core.videocache.f_2;

import java.io.File;

/**
 * Stand-in for the ad SDK's video preloader source: bl gives the preloader for the app's cache
 * folder.
 */
public class a {
    public static f_2 bl(Context context) {
        return new f_2(new File(context.getCacheDir(), "video_preload"));
    }
}
