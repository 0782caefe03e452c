/*
 * Banner ad that asks the ad/info endpoint which source to use, then hands the reply to
 * BannerAdRequestCallback, which builds the matching provider and attaches BannerAdListenerProxy
 * to it. The source and fallback fields persist across attempts: the callback records the returned
 * source, and the proxy sets fallback before retrying through loadAD(container, flag).
 */
package com.zh.pocket.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import core.ApiClient;
import core.BaseBannerAD;

import com.zh.pocket.api.bean.AdInfoRequestBean;

/**
 * Banner广告：先请求广告信息，再按返回的广告源加载对应的Banner广告
 *
 */
public class BannerAD extends BaseBannerAD {
    /**
     * -1 before any reply; afterwards it holds the last source the server returned, which the next
     * request sends back.
     */
    private int source = -1;
    private boolean fallback = false;

    public BannerAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    // 供回调类读写私有字段
    public static int setSource(BannerAD ad, int source) {
        ad.source = source;
        return source;
    }

    public static boolean isFallback(BannerAD ad) {
        return ad.fallback;
    }

    public static boolean setFallback(BannerAD ad, boolean fallback) {
        ad.fallback = fallback;
        return fallback;
    }

    /**
     * 销毁广告（空实现）
     */
    public void destroy() {

    }

    /**
     * 加载广告
     *
     * @param container 承载广告的父容器
     */
    @Override
    public void loadAD(ViewGroup container) {
        loadAD(container, false);
    }

    /**
     * 加载广告
     *
     * @param container    承载广告的父容器
     * @param fallbackFlag 重试加载时原样传回的标志
     */
    public void loadAD(ViewGroup container, Boolean fallbackFlag) {
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(adsenseId);
        bean.setSource(source);
        ApiClient.getInstance().request("ad/info", bean, new BannerAdRequestCallback(this, container, fallbackFlag));
    }

}
