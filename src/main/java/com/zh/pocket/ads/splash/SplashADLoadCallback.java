/*
 * Handles the ad/info reply for one SplashAD show attempt, and keeps the container and showFlag so
 * the failure forwarder can repeat that attempt. A usable reply records the source, builds a
 * delegate for it, attaches a forwarder and shows the delegate straight into the container. Other
 * outcomes report to the listener when one is set.
 */
package com.zh.pocket.ads.splash;

import android.view.ViewGroup;

import core.SplashADDelegate;
import core.SplashADFactoryManager;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class SplashADLoadCallback implements RequestCallback<AdInfoResponseBean> {
    public final SplashAD splashAD;
    public final ViewGroup container;
    public final Boolean showFlag;

    public SplashADLoadCallback(SplashAD splashAD, ViewGroup container, Boolean showFlag) {
        this.splashAD = splashAD;
        this.container = container;
        this.showFlag = showFlag;
    }

    @Override
    public void onSuccess(AdInfoResponseBean adInfo) {
        // A reply with no body, or an activity released from the weak reference, is treated as a
        // failed request.
        if (adInfo == null || this.splashAD.activityRef.get() == null) {
            if (this.splashAD.listener != null) {
                this.splashAD.listener.onFailed(ADError.REQUEST_FAILED);
            }
        } else {
            SplashAD.setSource(this.splashAD, adInfo.getSource());
            // The delegate is held only in this local variable; SplashAD keeps no reference to it.
            SplashADDelegate delegate = SplashADFactoryManager.getInstance().getFactory().create(this.splashAD.adsenseId, adInfo.getSource(), this.splashAD.activityRef.get());
            if (delegate != null) {
                // The listener is set first so that events raised by show reach the forwarder.
                delegate.setSplashADListener(new SplashADListenerForwarder(this));
                delegate.show(this.container);
            } else {
                if (this.splashAD.listener != null) {
                    this.splashAD.listener.onFailed(ADError.UNSUPPORTED_SOURCE);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (this.splashAD.listener != null) {
            this.splashAD.listener.onFailed(ADError.REQUEST_FAILED);
        }
    }
}
