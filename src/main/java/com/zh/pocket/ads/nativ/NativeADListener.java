package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of a native ad, set by the app on NativeAD.listener.
 */
public interface NativeADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onFailed(ADError error);

    void onSuccess();
}
