/*
 * Relays a splash delegate's events to the SplashAD's listener, which it reaches through the load
 * callback, and drops any event when no listener is set. Failures are handled differently: the
 * first one starts a new show with the callback's container and showFlag instead of being
 * reported.
 */
package com.zh.pocket.ads.splash;

import android.util.Log;

import com.zh.pocket.error.ADError;

public class SplashADListenerForwarder implements SplashADListener {
  public final SplashADLoadCallback loadCallback;

  public SplashADListenerForwarder(SplashADLoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }

  @Override
  public void onADClicked() {
    if (this.loadCallback.splashAD.listener != null)
      this.loadCallback.splashAD.listener.onADClicked();
  }

  @Override
  public void onADDismissed() {
    if (this.loadCallback.splashAD.listener != null)
      this.loadCallback.splashAD.listener.onADDismissed();
  }

  @Override
  public void onADExposure() {
    if (this.loadCallback.splashAD.listener != null)
      this.loadCallback.splashAD.listener.onADExposure();
  }

  @Override
  public void onADTick(long time) {
    if (this.loadCallback.splashAD.listener != null)
      this.loadCallback.splashAD.listener.onADTick(time);
  }

  @Override
  public void onFailed(ADError error) {
      // The flag is set before show is called, so a failure of the second attempt is delivered to
      // the listener instead of retrying again.
      if (!SplashAD.isFallbackUsed(loadCallback.splashAD)) {
          Log.d("PocketSdk", "开屏广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
          SplashAD.setFallbackUsed(loadCallback.splashAD, true);
          loadCallback.splashAD.show(loadCallback.container, loadCallback.showFlag);
      } else {
          if (loadCallback.splashAD.listener != null) {
              loadCallback.splashAD.listener.onFailed(error);
          }
      }
  }
}
