/*
 * Full-screen video ad that first asks the ad/info endpoint for a source, then creates the
 * provider for that source through the factory, wraps its events in an anonymous listener that
 * forwards them to the user's listener, and loads it. The videoAd, source and fallback fields
 * carry state between the request callback, the retry path and showAD, so showAD only does
 * something after a reply has produced a provider. Each forwarded event is dropped when no
 * listener is set.
 */
package com.zh.pocket.ads.fullscreen_video;

import android.app.Activity;
import android.util.Log;

import core.ApiClient;
import core.BaseFullscreenVideoAD;
import core.FullscreenVideoADManager;
import core.FullscreenVideoADProvider;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 全屏视频广告：先请求广告信息，再按返回的广告源加载对应的全屏视频广告
 *
 */
public class FullscreenVideoAD extends BaseFullscreenVideoAD {
    /**
     * Set on every reply that passes the null checks, and set to null when the factory has nothing
     * for the returned source.
     */
    private FullscreenVideoADProvider videoAd;
    /**
     * -1 before the first reply, then the last returned source; each request sends it, so a retry
     * after source 2 fails asks again with source 2.
     */
    private int source = -1;
    /**
     * Set to true by the first provider failure and not cleared in this class, so only the first
     * failure over this object's life triggers a reload.
     */
    private boolean fallback = false;

    public FullscreenVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }


    /**
     * 销毁广告（空实现）
     */
    public void destroy() {

    }

    /**
     * 加载广告
     */
    public void loadAD() {
        // Passes false as the flag; the retry path also uses this overload.
        loadAD(false);
    }

    /**
     * 加载广告
     *
     * @param fallbackFlag 传给具体广告实现的标志
     */
    @Override
    public void loadAD(Boolean fallbackFlag) {
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(adsenseId);
        bean.setSource(source);
        // The reply arrives in the callback below, and everything after this call depends on it,
        // so showAD called before the reply finds no provider.
        ApiClient.getInstance().request("ad/info", bean,
                new RequestCallback<AdInfoResponseBean>() {
                    @Override
                    public void onSuccess(AdInfoResponseBean data) {
                        // An empty reply or a vanished activity ends as REQUEST_FAILED with no
                        // retry, since no provider exists that could fail.
                        if (data == null || activityRef.get() == null) {
                            if (listener == null)
                                return;
                            listener.onFailed(ADError.REQUEST_FAILED);
                            return;
                        }
                        // Stored before the provider is created so a later retry request reports
                        // which source was tried.
                        FullscreenVideoAD.this.source = data.getSource();
                        videoAd =
                                FullscreenVideoADManager.getInstance().getFactory()
                                        .create(adsenseId, data.getSource(), activityRef.get());
                        // A null provider means the factory has no implementation for the returned
                        // source, which is reported as UNSUPPORTED_SOURCE.
                        if (videoAd != null) {
                            videoAd.setFullscreenVideoADListener(
                                    new FullscreenVideoADListener() {
                                        @Override
                                        public void onADClicked() {
                                            if (listener == null)
                                                return;
                                            listener.onADClicked();
                                        }

                                        @Override
                                        public void onADClosed() {
                                            if (listener == null)
                                                return;
                                            listener.onADClosed();
                                        }

                                        @Override
                                        public void onADExposure() {
                                            if (listener == null)
                                                return;
                                            listener.onADExposure();
                                        }

                                        @Override
                                        public void onADLoaded() {
                                            if (listener == null)
                                                return;
                                            listener.onADLoaded();
                                        }

                                        @Override
                                        public void onADShow() {
                                            if (listener == null)
                                                return;
                                            listener.onADShow();
                                        }

                                        @Override
                                        public void onFailed(ADError error) {
                                            // On the retry path the reload goes through loadAD(),
                                            // so it sends the stored source and passes false to
                                            // the new provider whatever the original fallbackFlag
                                            // was; a second failure reaches the user's listener.
                                            if (!fallback) {
                                                //不是已经重试，重新尝试加载广告
                                                Log.d("PocketSdk", "全屏视频广告加载失败，加载第二家广告（正常展示广告可忽略）。" +
                                                        "具体加载失败原因：" + error.toString());
                                                fallback = true;
                                                loadAD();
                                            } else {
                                                //已经重试，不再加载
                                                if (listener == null)
                                                    return;
                                                listener.onFailed(error);
                                            }
                                        }

                                        @Override
                                        public void onPreload() {
                                            if (listener == null)
                                                return;
                                            listener.onPreload();
                                        }

                                        @Override
                                        public void onSkippedVideo() {
                                            if (listener == null)
                                                return;
                                            listener.onSkippedVideo();
                                        }

                                        @Override
                                        public void onSuccess() {
                                            if (listener == null)
                                                return;
                                            listener.onSuccess();
                                        }

                                        @Override
                                        public void onVideoCached() {
                                            if (listener == null)
                                                return;
                                            listener.onVideoCached();
                                        }

                                        @Override
                                        public void onVideoComplete() {
                                            if (listener == null)
                                                return;
                                            listener.onVideoComplete();
                                        }
                                    });
                            // The wrapper is attached first, so events raised during loading reach
                            // it.
                            videoAd.loadAD(fallbackFlag);
                        } else {
                            if (listener == null)

                                return;
                            listener.onFailed(ADError.UNSUPPORTED_SOURCE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Transport failures are reported directly and do not use the fallback
                        // retry.
                        if (listener == null)
                            return;
                        listener.onFailed(ADError.REQUEST_FAILED);
                    }
                });
    }

    /**
     * 展示广告
     *
     * @param activity 展示广告的activity
     */
    @Override
    public void showAD(Activity activity) {
        // Does nothing when no provider exists yet, for example before the reply arrives or after
        // an unsupported source.
        if (videoAd != null) {
            videoAd.showAD(activity);
        }
    }
}
