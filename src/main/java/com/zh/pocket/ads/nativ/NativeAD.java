/*
 * Native ad object that asks the ad/info endpoint which source to use, then hands loading, showing
 * and destroying to a delegate built for that source by NativeADLoadCallback. Each request carries
 * the current source, and the callback writes back the server's source and the new delegate
 * through the static accessors. show and destroy do nothing until a successful reply has created a
 * delegate.
 */
package com.zh.pocket.ads.nativ;

import android.app.Activity;
import android.view.ViewGroup;

import core.ApiClient;
import core.BaseNativeAD;
import core.NativeADDelegate;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class NativeAD extends BaseNativeAD {
    private NativeADDelegate delegate;
    /**
     * Stays -1 until a reply arrives; after that, each request sends the last source the server
     * returned.
     */
    private int source = -1;
    private boolean fallbackUsed = false;

    public NativeAD(Activity activity, String adsense_id, ViewGroup container) {
        super(activity, adsense_id, container);
    }

    public static int setSource(NativeAD ad, int source) {
        ad.source = source;
        return source;
    }

    public static NativeADDelegate getDelegate(NativeAD ad) {
        return ad.delegate;
    }

    public static NativeADDelegate setDelegate(NativeAD ad, NativeADDelegate delegate) {
        ad.delegate = delegate;
        return delegate;
    }

    public static boolean setFallbackUsed(NativeAD ad, boolean fallbackUsed) {
        ad.fallbackUsed = fallbackUsed;
        return fallbackUsed;
    }

    public static boolean isFallbackUsed(NativeAD ad) {
        return ad.fallbackUsed;
    }

    @Override
    public void loadAD() {
        loadAD(false);
    }

    /**
     * Asynchronous, so it returns before any reply; showFlag is carried along inside the callback.
     */
    public void loadAD(Boolean showFlag) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(adsenseId);
        requestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", requestBean, new NativeADLoadCallback(this, showFlag));
    }

    @Override
    public void show() {
        if (delegate != null) {
            delegate.show();
        }
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }
}
