/*
 * Decides whether an ad's content is ready and records on the AdTemplate how it was fetched. When
 * quickCheck is set and the bI test passes, it returns true at once. Otherwise the URL is fetched
 * according to the configured preload size: into the disk cache (download type 2), as a partial
 * preload through the video cache (type 3), or not at all (type 1). A false result is passed to
 * the monitor call with quickCheck and the fetch's error message before it is returned.
 */
package com.kwad.components.ad.b;

import android.text.TextUtils;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.response.a.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.f_2;
import com.kwad.sdk.utils.p;

import java.io.File;

public final class a {
    public static boolean a(AdTemplate adTemplate, boolean quickCheck) {
        AdInfo adInfo = d_2.cb(adTemplate);
        if (quickCheck && com.kwad.sdk.core.response.a.a.bI(adInfo)) {
            return true;
        }
        String url = com.kwad.sdk.core.response.a.a.E(adInfo);
        // An empty or null URL returns false without setting a download type or reporting a
        // failure.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean success = true;
        long size = 0;
        int preloadSizeKb = com.kwad.sdk.core.config.d_2.uJ();
        String errorMsg = "";
        // Negative: cache the whole file on disk; positive: preload that many KB; zero: no caching.
        if (preloadSizeKb < 0) {
            File cachedFile = com.kwad.sdk.core.diskcache.a.a.vE().aN(url);
            // The download runs only when p.G rejects the cached file; otherwise success stays
            // true and errorMsg stays empty.
            if (!p.G(cachedFile)) {
                com.kwad.sdk.core.network.kwai.a.a_2 downloadResult = new com.kwad.sdk.core.network.kwai.a.a_2();
                success = com.kwad.sdk.core.diskcache.a.a.vE().a(url, downloadResult);
                errorMsg = downloadResult.msg;
            }
            // The size comes from the File obtained before any download; File.length returns 0
            // when the file does not exist.
            if (cachedFile != null) {
                size = cachedFile.length();
            }
            adTemplate.setDownloadType(2);
            adTemplate.setDownloadSize(size);
        } else if (preloadSizeKb > 0) {
            com.kwad.sdk.core.network.kwai.a.a_2 preloadResult = new com.kwad.sdk.core.network.kwai.a.a_2();
            f_2 videoCache = com.kwad.sdk.core.videocache.b.a.bl(KsAdSDKImpl.get().getContext());
            // KB becomes bytes here, e.g. 512 KB gives 524288; the product is an int, widened to
            // long for the download size.
            success = videoCache.a(url, preloadSizeKb * 1024, preloadResult);
            errorMsg = preloadResult.msg;
            adTemplate.setDownloadType(3);
            adTemplate.setDownloadSize(preloadSizeKb * 1024);
        } else {
            // A zero preload size leaves success true, so this path never reports a failure.
            adTemplate.setDownloadType(1);
            adTemplate.setDownloadSize(0);
        }
        if (!success) {
            com.kwad.components.ad.reward.monitor.a.a(quickCheck, adTemplate, errorMsg);
        }
        return success;
    }
}
