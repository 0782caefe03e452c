/*
 * Calls a.a with an AdTemplate built from an AdInfo whose video URL points, as a file URI, at a
 * 3000-byte file the test writes. Each test may set the shared preload size in d_2, then asserts
 * the boolean result and the download type and size left on the template. A warning under the
 * "KsAdSDK" tag, which the reward monitor writes, counts as a reported failure.
 */
package com.kwad.components.ad.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.config.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** Caches an ad's video, written by the test, as the SDK's config says. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File video;
    private AdInfo adInfo;

    @Before
    public void setUp() throws Exception {
        // The disk cache takes its folder from the context kept here, so init runs before any call
        // that may cache.
        KsAdSDKImpl.get().init(RuntimeEnvironment.getApplication());
        video = folder.newFile("ad.mp4");
        // Only the size matters: 3000 zero bytes, so a whole copy records 3000.
        Files.write(video.toPath(), new byte[3000]);
        adInfo = new AdInfo();
        adInfo.videoUrl = video.toURI().toString();
    }

    @After
    public void restoreConfig() {
        // The preload size is a static field, so it is put back to -1, the whole-file setting,
        // before the next test.
        d_2.videoPreloadSizeKb = -1;
    }

    private static boolean failureReported() {
        return !ShadowLog.getLogsForTag("KsAdSDK").isEmpty();
    }

    private void assertRecorded(AdTemplate template, int downloadType, long downloadSize) {
        assertEquals(downloadType, template.getDownloadType());
        assertEquals(downloadSize, template.getDownloadSize());
    }

    @Test
    public void wholeFileIsCachedOnce() {
        AdTemplate template = new AdTemplate(adInfo);
        assertTrue(a.a(template, false));
        assertRecorded(template, 2, 3000);
        // With the source gone, only the cached copy can give the size.
        assertTrue(video.delete());
        // Same AdInfo, so the second template carries the same URL as the first.
        AdTemplate again = new AdTemplate(adInfo);
        assertTrue(a.a(again, false));
        assertRecorded(again, 2, 3000);
    }

    @Test
    public void positiveSizePreloadsThatManyKb() {
        d_2.videoPreloadSizeKb = 2;
        AdTemplate template = new AdTemplate(adInfo);
        assertTrue(a.a(template, false));
        // A 2 KB preload gives 2 × 1024 = 2048 bytes, less than the 3000-byte file.
        assertRecorded(template, 3, 2048);
    }

    @Test
    public void zeroSizeCachesNothing() {
        d_2.videoPreloadSizeKb = 0;
        AdTemplate template = new AdTemplate(adInfo);
        assertTrue(a.a(template, false));
        assertRecorded(template, 1, 0);
    }

    @Test
    public void quickCheckTrustsTheFlag() {
        adInfo.videoCached = true;
        AdTemplate template = new AdTemplate(adInfo);
        assertTrue(a.a(template, true));
        // Both values stay at the fields' default of 0.
        assertRecorded(template, 0, 0);
    }

    @Test
    public void missingOrUnreadableVideoFails() {
        adInfo.videoUrl = "";
        assertFalse(a.a(new AdTemplate(adInfo), false));
        // An empty URL must fail without any warning under the monitor's tag.
        assertFalse(failureReported());
        adInfo.videoUrl = new File(folder.getRoot(), "missing.mp4").toURI().toString();
        // -1 takes the whole-file setting and 2 a partial preload; a missing file must be reported
        // under both.
        for (int preloadSizeKb : new int[] {-1, 2}) {
            d_2.videoPreloadSizeKb = preloadSizeKb;
            // Clearing the log first keeps a warning from the previous round from counting.
            ShadowLog.clear();
            assertFalse(a.a(new AdTemplate(adInfo), false));
            assertTrue(failureReported());
        }
    }
}
