package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.kwai.a.a_2;
import com.kwad.sdk.utils.p;

import java.io.File;
import java.util.UUID;

/**
 * Stand-in for the ad SDK's video preloader: stores the first bytes of a video in its folder.
 */
public class f_2 {
    private final File folder;

    public f_2(File folder) {
        this.folder = folder;
    }

    public boolean a(String url, int bytes, a_2 result) {
        return p.copy(url, new File(folder, UUID.nameUUIDFromBytes(url.getBytes()).toString()), bytes, result);
    }
}
