/*
 * Splash ad that, on each show call, asks the ad/info endpoint for a source and lets
 * SplashADLoadCallback build a delegate that shows into the given container. The source and the
 * fallbackUsed flag are shared with the callback and the forwarder through static accessors. The
 * forwarder calls show again to retry once after a failure.
 */
package com.zh.pocket.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import core.ApiClient;
import core.BaseSplashAD;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class SplashAD extends BaseSplashAD {
    /**
     * Stays -1 before any reply; afterwards each request sends the last source the server
     * returned.
     */
    private int source = -1;

    // 第一家加载失败时，判断是否已经加载第二家了，如果是则直接执行成功失败回调；
    // 如果不是则加载第二家，不执行成功失败回调
    private boolean fallbackUsed = false;

    public SplashAD(Activity activity, String adsense_id) {
        super(activity, adsense_id);
    }

    public static int setSource(SplashAD ad, int source) {
        ad.source = source;
        return source;
    }

    public static boolean isFallbackUsed(SplashAD ad) {
        return ad.fallbackUsed;
    }

    public static boolean setFallbackUsed(SplashAD ad, boolean fallbackUsed) {
        ad.fallbackUsed = fallbackUsed;
        return fallbackUsed;
    }

    @Override
    public void show(ViewGroup container) {
        show(container, false);
    }

    /**
     * Every call issues a fresh request. The container and showFlag travel in the callback so that
     * a retry can repeat this call with the same arguments.
     */
    public void show(ViewGroup container, Boolean showFlag) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(adsenseId);
        requestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", requestBean, new SplashADLoadCallback(this, container, showFlag));
    }
}
