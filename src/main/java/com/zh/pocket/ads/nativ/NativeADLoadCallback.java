/*
 * Handles the ad/info reply for a NativeAD. A usable reply records the source, asks the factory
 * for a matching delegate, attaches a NativeADListenerForwarder and starts the delegate's load.
 * Every failure path reports to the ad's listener only when one is set.
 */
package com.zh.pocket.ads.nativ;

import core.NativeADFactoryManager;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class NativeADLoadCallback implements RequestCallback<AdInfoResponseBean> {
  public final NativeAD nativeAD;

  public final Boolean flag;

  public NativeADLoadCallback(NativeAD nativeAD, Boolean flag) {
    this.nativeAD = nativeAD;
    this.flag = flag;
  }

  @Override
  public void onSuccess(AdInfoResponseBean bean) {
    // A reply with no body, or an activity already released from the weak reference, is treated as
    // a failed request.
    if (bean == null || this.nativeAD.activityRef.get() == null) {
      if (this.nativeAD.listener == null)
        return;
      this.nativeAD.listener.onFailed(ADError.REQUEST_FAILED);
      return;
    }
    NativeAD.setSource(this.nativeAD, bean.getSource());
    NativeAD.setDelegate(this.nativeAD, NativeADFactoryManager.getInstance().getFactory().create(this.nativeAD.adsenseId, bean.getSource(), this.nativeAD.activityRef
        .get(), this.nativeAD.container));
    // A null delegate means the factory has no implementation for the returned source.
    if (NativeAD.getDelegate(this.nativeAD) != null) {
      // The listener is attached before loadAD so that events raised while loading reach the
      // forwarder.
      NativeAD.getDelegate(this.nativeAD).setNativeADListener(new NativeADListenerForwarder(this));
      NativeAD.getDelegate(this.nativeAD).loadAD();
      return;
    }
    if (this.nativeAD.listener == null)
      return;
    this.nativeAD.listener.onFailed(ADError.UNSUPPORTED_SOURCE);
  }

  @Override
  public void onFailure(Throwable throwable) {
    if (this.nativeAD.listener == null)
      return;
    this.nativeAD.listener.onFailed(ADError.REQUEST_FAILED);
  }
}
