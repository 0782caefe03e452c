package com.zh.pocket.ads.nativ;

import android.util.Log;

import com.zh.pocket.error.ADError;

/**
 * Passes delegate callbacks to the native ad's current listener, read at call time, and handles
 * the single fallback on failure.
 */
public class NativeADListenerForwarder implements NativeADListener {
  /**
   * Listener reads go through this on every callback, so a listener set after loading still
   * receives them.
   */
  public final NativeADLoadCallback loadCallback;

  public NativeADListenerForwarder(NativeADLoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }

  @Override
  public void onADClicked() {
    // A null listener silently drops the callback; every method here checks it.
    if (this.loadCallback.nativeAD.listener != null)
      this.loadCallback.nativeAD.listener.onADClicked();
  }

  @Override
  public void onADClosed() {
    if (this.loadCallback.nativeAD.listener != null)
      this.loadCallback.nativeAD.listener.onADClosed();
  }

  @Override
  public void onADExposure() {
    if (this.loadCallback.nativeAD.listener != null)
      this.loadCallback.nativeAD.listener.onADExposure();
  }

  @Override
  public void onFailed(ADError error) {
      // The first failure is not reported; a new request runs with the same flag. A second
      // failure reaches the listener.
      if (!NativeAD.isFallbackUsed(loadCallback.nativeAD)) {
          Log.d("PocketSdk", "信息流广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
          // Set before reloading, so a failure of the new request takes the else branch instead of
          // retrying again.
          NativeAD.setFallbackUsed(loadCallback.nativeAD, true);
          // The retry reuses the first request's flag.
          loadCallback.nativeAD.loadAD(loadCallback.flag);
      } else {
          if (loadCallback.nativeAD.listener != null) {
              loadCallback.nativeAD.listener.onFailed(error);
          }
      }
  }

  @Override
  public void onSuccess() {
    if (this.loadCallback.nativeAD.listener != null)
      this.loadCallback.nativeAD.listener.onSuccess();
  }
}
