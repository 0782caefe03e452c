/*
 * Handles the ad/info reply for a BannerAD: it stores the returned source on the ad, asks the
 * factory for a provider for that source and the ad's activity, and loads it into the container
 * with BannerAdListenerProxy as its listener. The proxy reads the three public fields so a retry
 * can reuse the same ad, container and flag.
 */
package com.zh.pocket.ads.banner;

import android.view.ViewGroup;

import core.BannerADManager;
import core.BannerADProvider;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 接口请求的回调代理，用来在请求接口后，进一步加载广告
 *
 */
public class BannerAdRequestCallback implements RequestCallback<AdInfoResponseBean> {

    public final BannerAD ad;
    public final ViewGroup container;
    public final Boolean fallbackFlag;

    public BannerAdRequestCallback(BannerAD ad, ViewGroup container, Boolean fallbackFlag) {
        this.ad = ad;
        this.container = container;
        this.fallbackFlag = fallbackFlag;
    }

    @Override
    public void onSuccess(AdInfoResponseBean data) {
        // A null reply or a missing activity is reported as REQUEST_FAILED without a retry.
        if (data == null || ad.activityRef.get() == null) {
            if (ad.listener == null)
                return;
            ad.listener.onFailed(ADError.REQUEST_FAILED);
            return;
        }
        BannerAD.setSource(ad,data.getSource());
        BannerADProvider banner =
                BannerADManager.getInstance().getFactory()
                        .create(ad.adsenseId, data.getSource(), ad.activityRef.get());
        if (banner != null) {
            banner.setBannerADListener(new BannerAdListenerProxy(this));
            banner.loadAD(container);
        } else {
            if (ad.listener == null)
                return;
            ad.listener.onFailed(ADError.UNSUPPORTED_SOURCE);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (ad.listener == null)
            return;
        ad.listener.onFailed(ADError.REQUEST_FAILED);
    }
}
