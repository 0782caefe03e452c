/*
 * Interstitial ad that asks the ad/info endpoint for a source, builds the matching provider
 * through the factory, forwards its events to the user's listener through an anonymous wrapper,
 * and loads it. close, destroy and showAD all act on the provider kept in the ad field, so all
 * three do nothing until a reply has produced one. The stored source and the fallback field let
 * one failed provider lead to a single reload.
 */
package com.zh.pocket.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import core.ApiClient;
import core.BaseInterstitialAD;
import core.InterstitialADManager;
import core.InterstitialADProvider;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 插屏广告：先请求广告信息，再按返回的广告源加载对应的插屏广告
 *
 */
public class InterstitialAD extends BaseInterstitialAD {
    /**
     * Replaced on each reply that passes the null checks, and null when the factory has no
     * implementation for the source.
     */
    private InterstitialADProvider ad;
    /**
     * -1 until the first reply; each request sends the last returned source, so a retry after
     * source 3 fails sends 3.
     */
    private int source = -1;
    /**
     * Only ever assigned true, in the failure handler, so one reload is tried per object and later
     * failures go to the user.
     */
    private boolean fallback = false;

    public InterstitialAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }
    /**
     * 关闭广告
     */
    @Override
    public void close() {
        // close and destroy forward to the provider and are skipped before any provider exists.
        if (this.ad != null) {
            this.ad.close();
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        if (this.ad != null) {
            this.ad.destroy();
        }
    }

    /**
     * 加载广告
     */
    public void load() {
        // Passes false; the retry path calls this overload too.
        load(false);
    }

    /**
     * 加载广告
     *
     * @param fallbackFlag 传给具体广告实现的标志
     */
    @Override
    public void load(Boolean fallbackFlag) {
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(this.adsenseId);
        bean.setSource(this.source);
        ApiClient.getInstance().request("ad/info", bean,
                new RequestCallback<AdInfoResponseBean>() {
                    @Override
                    public void onSuccess(AdInfoResponseBean data) {
                        // A null reply or a missing activity ends as REQUEST_FAILED without a
                        // retry.
                        if (data == null || InterstitialAD.this.activityRef.get() == null) {
                            if (InterstitialAD.this.listener == null)
                                return;
                            InterstitialAD.this.listener.onFailed(ADError.REQUEST_FAILED);
                            return;
                        }
                        // Saved before the provider is built so the retry request reports the
                        // source that was tried.
                        InterstitialAD.this.source = data.getSource();
                        InterstitialAD.this.ad =
                                InterstitialADManager.getInstance().getFactory().create(InterstitialAD.this.adsenseId, data.getSource(),
                                        InterstitialAD.this.activityRef.get());
                        if (InterstitialAD.this.ad != null) {
                            // The wrapper is set before load() so events raised while loading
                            // reach the user's listener.
                            ad.setInterstitialADListener(new InterstitialADListener() {
                                @Override
                                public void onADClicked() {
                                    if (InterstitialAD.this.listener == null)
                                        return;
                                    InterstitialAD.this.listener.onADClicked();
                                }

                                @Override
                                public void onADClosed() {
                                    if (InterstitialAD.this.listener == null)
                                        return;
                                    InterstitialAD.this.listener.onADClosed();
                                }

                                @Override
                                public void onADExposure() {
                                    if (InterstitialAD.this.listener == null)
                                        return;
                                    InterstitialAD.this.listener.onADExposure();
                                }

                                @Override
                                public void onADLoaded() {
                                    if (InterstitialAD.this.listener == null)
                                        return;
                                    InterstitialAD.this.listener.onADLoaded();
                                }

                                @Override
                                public void onFailed(ADError error) {
                                    // The first failure sets fallback, then reloads through
                                    // load(), which sends the stored source and passes false
                                    // rather than the caller's fallbackFlag; once fallback is set,
                                    // the error goes to the user.
                                    if (!InterstitialAD.this.fallback) {
                                        //不是已经重试，重新尝试加载广告
                                        Log.d("PocketSdk", "插屏广告加载失败，加载第二家广告（正常展示广告可忽略）。" +
                                                "具体加载失败原因：" + error.toString());
                                        InterstitialAD.this.fallback = true;
                                        InterstitialAD.this.load();
                                    } else {
                                        //已经重试，不再加载
                                        if (InterstitialAD.this.listener == null)
                                            return;
                                        InterstitialAD.this.listener.onFailed(error);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    if (InterstitialAD.this.listener == null)
                                        return;
                                    InterstitialAD.this.listener.onSuccess();
                                }
                            });
                            InterstitialAD.this.ad.load(fallbackFlag);
                        } else {
                            // A missing provider for the returned source is reported as
                            // UNSUPPORTED_SOURCE, also without a retry.
                            if (InterstitialAD.this.listener == null)

                                return;
                            InterstitialAD.this.listener.onFailed(ADError.UNSUPPORTED_SOURCE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed request is reported as REQUEST_FAILED; the retry only follows
                        // provider failures.
                        if (InterstitialAD.this.listener == null)

                            return;
                        InterstitialAD.this.listener.onFailed(ADError.REQUEST_FAILED);
                    }
                });
    }

    /**
     * 展示广告
     */
    @Override
    public void showAD() {
        // Showing before a provider exists is silently ignored.
        if (this.ad != null) {
            this.ad.showAD();
        }
    }
}
