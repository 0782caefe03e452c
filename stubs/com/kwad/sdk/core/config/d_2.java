package com.kwad.sdk.core.config;

/**
 * Stand-in for the ad SDK's config: uJ gives the video preload size in KB, below 0 for the whole
 * file, 0 for none.
 */
public class d_2 {
    public static int videoPreloadSizeKb = -1;

    public static int uJ() {
        return videoPreloadSizeKb;
    }
}
