/*
 * Drives the six ad facades through the calls the app makes and compares, in order, the callback
 * names that proxy listeners record. StandInNetwork.setFilling switches networks 1 and 2 on or off
 * to check that a first network's failure stays hidden and a second one reaches onFailed once.
 * Other tests check how a blank slot and a third load are reported. The loaders map keeps facade
 * order and labels each assertion with the facade's name.
 */
package com.zh.pocket.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoAD;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.ads.splash.SplashAD;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.error.ADError;

import core.StandInNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Loads and shows each ad facade as the app does, against the stand-in server and networks. */
@RunWith(RobolectricTestRunner.class)
public class AdFacadesTest {
    /**
     * JUnit builds a new instance for each test, so the list starts empty; the loops clear it
     * before each facade.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // setup() takes the activity to resumed; the container is a FrameLayout with no parent,
        // handed to the facades.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
    }

    @After
    public void switchNetworksOn() {
        // setFilling is static, so both networks are switched back on to keep one test's failures
        // out of the next.
        StandInNetwork.setFilling(1, true);
        StandInNetwork.setFilling(2, true);
    }

    /** A listener of the given type that records each callback, with the error for onFailed. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // The first argument is appended, so onFailed records the error's toString; onADTick's
            // time is dropped so the list does not depend on the tick value. Every listener method
            // is void, so null is returned.
            calls.add(method.getName() + (args == null || method.getName().equals("onADTick") ? "" : " " + args[0]));
            return null;
        }));
    }

    /** Each facade with a recording listener, as a step that loads it the way the app does. */
    private Map<String, Runnable> loaders(String adsenseId) {
        // Insertion order runs splash, banner, native, interstitial, fullscreen video, then reward
        // video.
        Map<String, Runnable> loaders = new LinkedHashMap<>();
        // Each facade is built once per call, so running a step again reuses the same instance.
        SplashAD splash = new SplashAD(activity, adsenseId);
        splash.listener = recorder(SplashADListener.class);
        loaders.put("splash", () -> splash.show(container));
        BannerAD banner = new BannerAD(activity, adsenseId);
        banner.listener = recorder(BannerADListener.class);
        loaders.put("banner", () -> banner.loadAD(container));
        NativeAD nativeAD = new NativeAD(activity, adsenseId, container);
        nativeAD.listener = recorder(NativeADListener.class);
        loaders.put("native", nativeAD::loadAD);
        InterstitialAD interstitial = new InterstitialAD(activity, adsenseId);
        interstitial.listener = recorder(InterstitialADListener.class);
        loaders.put("interstitial", interstitial::load);
        FullscreenVideoAD fullscreen = new FullscreenVideoAD(activity, adsenseId);
        fullscreen.listener = recorder(FullscreenVideoADListener.class);
        loaders.put("fullscreen video", fullscreen::loadAD);
        RewardVideoAD reward = new RewardVideoAD(activity, adsenseId);
        reward.listener = recorder(RewardVideoADListener.class);
        loaders.put("reward video", reward::loadAD);
        return loaders;
    }

    @Test
    public void splashShowsInContainer() {
        SplashAD ad = new SplashAD(activity, "splash");
        ad.listener = recorder(SplashADListener.class);
        ad.show(container);
        // The ad's view is the container's first child; its click must be recorded after exposure,
        // tick and dismissal.
        container.getChildAt(0).performClick();
        assertEquals(List.of("onADExposure", "onADTick", "onADDismissed", "onADClicked"), calls);
    }

    @Test
    public void bannerLoadsInContainer() {
        BannerAD ad = new BannerAD(activity, "banner");
        ad.listener = recorder(BannerADListener.class);
        ad.loadAD(container);
        container.getChildAt(0).performClick();
        assertEquals(List.of("onSuccess", "onADExposure", "onADClicked"), calls);
    }

    @Test
    public void nativeLoadsShowsAndIsDestroyed() {
        NativeAD ad = new NativeAD(activity, "native", container);
        ad.listener = recorder(NativeADListener.class);
        ad.loadAD();
        // loadAD alone adds no view; show adds it and destroy must remove it again.
        assertEquals(0, container.getChildCount());
        ad.show();
        container.getChildAt(0).performClick();
        ad.destroy();
        assertEquals(List.of("onSuccess", "onADExposure", "onADClicked"), calls);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialLoadsAndShows() {
        InterstitialAD ad = new InterstitialAD(activity, "interstitial");
        ad.listener = recorder(InterstitialADListener.class);
        ad.load();
        ad.showAD();
        ad.close();
        ad.destroy();
        assertEquals(List.of("onADLoaded", "onSuccess", "onADExposure", "onADClosed"), calls);
    }

    @Test
    public void fullscreenVideoLoadsAndShows() {
        FullscreenVideoAD ad = new FullscreenVideoAD(activity, "fullscreen");
        ad.listener = recorder(FullscreenVideoADListener.class);
        ad.loadAD();
        ad.showAD(activity);
        assertEquals(List.of("onADLoaded", "onVideoCached", "onSuccess", "onADShow", "onADExposure", "onVideoComplete",
                "onADClosed"), calls);
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        RewardVideoAD ad = new RewardVideoAD(activity, "reward");
        ad.listener = recorder(RewardVideoADListener.class);
        ad.loadAD();
        ad.showAD();
        ad.destroy();
        assertEquals(List.of("onADLoaded", "onVideoCached", "onSuccess", "onADShow", "onADExposure", "onVideoComplete",
                "onReward", "onADClosed"), calls);
    }

    @Test
    public void firstNetworkFailureIsHiddenBehindARetryOnTheNext() {
        StandInNetwork.setFilling(1, false);
        for (Map.Entry<String, Runnable> loader : loaders("slot").entrySet()) {
            calls.clear();
            loader.getValue().run();
            // Each facade must record something, so a load that stays silent does not pass.
            assertFalse(loader.getKey(), calls.isEmpty());
            // The key and the recorded list form the message, so a failure shows which facade
            // called onFailed and what else it recorded.
            assertFalse(loader.getKey() + calls, calls.toString().contains("onFailed"));
        }
    }

    @Test
    public void secondNetworkFailureIsReportedOnce() {
        StandInNetwork.setFilling(1, false);
        StandInNetwork.setFilling(2, false);
        for (Map.Entry<String, Runnable> loader : loaders("slot").entrySet()) {
            calls.clear();
            loader.getValue().run();
            // Exactly one entry is expected: the first failure stays hidden and the second, from
            // network 2 with code 50001, is reported once.
            assertEquals(loader.getKey(), List.of("onFailed ADError{code=50001, message=network 2 has no ad to fill}"), calls);
        }
    }

    @Test
    public void requestFailuresAndUnknownSourcesAreReported() {
        // A slot id of a single space is expected to fail every facade: the reward video with its
        // own code 40005, the others with REQUEST_FAILED, code 40001.
        for (Map.Entry<String, Runnable> loader : loaders(" ").entrySet()) {
            calls.clear();
            loader.getValue().run();
            String expected = loader.getKey().equals("reward video")
                    ? "onFailed ADError{code=40005, message=adsense_id is blank}" : "onFailed " + ADError.REQUEST_FAILED;
            assertEquals(loader.getKey(), List.of(expected), calls);
        }
        // Networks 1 and 2 answer the first two loads; the third is sent to network 3, which no factory has.
        for (Map.Entry<String, Runnable> loader : loaders("slot").entrySet()) {
            loader.getValue().run();
            loader.getValue().run();
            // Clearing after two runs leaves only the third run's callbacks, which must be
            // UNSUPPORTED_SOURCE, code 40002.
            calls.clear();
            loader.getValue().run();
            assertEquals(loader.getKey(), List.of("onFailed " + ADError.UNSUPPORTED_SOURCE), calls);
        }
    }
}
