/*
 * Receives events from the source-specific banner and forwards each one to the user's listener
 * held by the BannerAD, dropping the event when no listener is set. A failure gets one reload: the
 * first onFailed marks the ad as fallback and calls loadAD again with the same container and flag,
 * while a failure with fallback already set reaches the user.
 */
package com.zh.pocket.ads.banner;

import android.util.Log;

import com.zh.pocket.error.ADError;

/**
 * Banner广告的统一监听器代理桥接类，该类实现了<code>BannerADListener</code>，
 * 一方面用来处理来自Banner广告监听器的各个回调事件，另一方面将回调事件通过
 * {@link BannerAdRequestCallback}分发给用户调用类
 * @see {@link BannerAdRequestCallback}
 * @see BannerADListener
 *
 */
public class BannerAdListenerProxy implements BannerADListener {

    private final BannerAdRequestCallback requestCallback;

    public BannerAdListenerProxy(BannerAdRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onADClicked() {
        if (requestCallback.ad.listener == null)
            return;
        requestCallback.ad.listener.onADClicked();
    }

    @Override
    public void onADClosed() {
        if (requestCallback.ad.listener == null)
            return;
        requestCallback.ad.listener.onADClosed();
    }

    @Override
    public void onADExposure() {
        if (requestCallback.ad.listener == null)
            return;
        requestCallback.ad.listener.onADExposure();
    }

    @Override
    public void onFailed(ADError error) {
        // Setting fallback before the reload matters: if the second attempt also fails, this check
        // sends the error to the user instead of loading again.
        if (!BannerAD.isFallback(requestCallback.ad)) {
            //不是已经重试，重新尝试加载广告
            Log.d("PocketSdk", "Banner广告加载失败，加载第二家广告（正常展示广告可忽略）。" + "具体加载失败原因：" + error.toString());
            BannerAD.setFallback(requestCallback.ad,true);
            requestCallback.ad.loadAD(requestCallback.container, requestCallback.fallbackFlag);
        } else {
            //已经重试，不再加载
            if (requestCallback.ad.listener == null)
                return;
            requestCallback.ad.listener.onFailed(error);
        }
    }

    @Override
    public void onSuccess() {
        if (requestCallback.ad.listener == null)
            return;
        requestCallback.ad.listener.onSuccess();
    }
}
