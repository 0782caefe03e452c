package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;

/**
 * Stand-in for the ad SDK's ad reader: bI tells whether the ad's video is known to be cached, E
 * gives its video URL.
 */
public class a {
    public static boolean bI(AdInfo adInfo) {
        return adInfo.videoCached;
    }

    public static String E(AdInfo adInfo) {
        return adInfo.videoUrl;
    }
}
