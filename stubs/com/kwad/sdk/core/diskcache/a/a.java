package com.kwad.sdk.core.diskcache.a;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.network.kwai.a.a_2;
import com.kwad.sdk.utils.p;

import java.io.File;
import java.util.UUID;

/**
 * Stand-in for the ad SDK's disk cache of whole videos, in the app's cache folder.
 */
public class a {
    private static final a INSTANCE = new a();

    public static a vE() {
        return INSTANCE;
    }

    /** The cache file for the URL, which may not exist yet. */
    public File aN(String url) {
        return new File(new File(KsAdSDKImpl.get().getContext().getCacheDir(), "video_cache"),
                UUID.nameUUIDFromBytes(url.getBytes()).toString());
    }

    /** Downloads the whole URL into its cache file. */
    public boolean a(String url, a_2 result) {
        return p.copy(url, aN(url), Long.MAX_VALUE, result);
    }
}
