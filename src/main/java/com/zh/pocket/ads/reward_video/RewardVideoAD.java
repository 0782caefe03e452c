/*
 * Rewarded video ad that resolves its source through the ad/info endpoint and passes loading,
 * showing and destroying to a delegate for that source. The anonymous request callback builds the
 * delegate, and an anonymous listener relays each delegate event to the caller's listener when one
 * is set. The first delegate failure is not reported; instead it starts one new request, which
 * sends the source from the previous reply, and only a failure after that retry reaches the
 * caller. showAD and destroy do nothing until a reply has produced a delegate.
 */
package com.zh.pocket.ads.reward_video;

import android.app.Activity;
import android.util.Log;

import core.ApiClient;
import core.BaseRewardVideoAD;
import core.RewardVideoADDelegate;
import core.RewardVideoADFactoryManager;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class RewardVideoAD extends BaseRewardVideoAD {
    /**
     * Replaced on each successful reply, so a retry drops the reference to the earlier delegate.
     */
    private RewardVideoADDelegate delegate;
    /**
     * Starts at -1 and is overwritten by each reply, so the retry request sends the first reply's
     * source.
     */
    private int source = -1;
    /**
     * Set on the first delegate failure and never cleared in this class, so an instance retries at
     * most once.
     */
    private boolean fallbackUsed = false;

    /**
     * Without an explicit flag, debug defaults to true.
     */
    public RewardVideoAD(Activity activity, String adsense_id) {
        super(activity, adsense_id, true);
    }

    public RewardVideoAD(Activity activity, String adsense_id, boolean debug) {
        super(activity, adsense_id, debug);
    }

    /**
     * Starts a load with a debug argument of false; the constructor's debug field is still passed
     * to the factory separately.
     */
    public void loadAD() {
        loadAD(false);
    }

    @Override
    public void loadAD(Boolean debug) {
        // The request is asynchronous, so loadAD returns before any listener call.
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(adsenseId);
        requestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", requestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean adInfo) {
                // A reply with no body, or an activity gone from the weak reference, counts as a
                // failed request.
                if (adInfo == null || activityRef.get() == null) {
                    if (listener != null) {
                        listener.onFailed(ADError.REQUEST_FAILED);
                    }
                } else {
                    source = adInfo.getSource();
                    // The factory receives the instance's debug field, while this call's debug
                    // argument is passed later to delegate.loadAD.
                    delegate = RewardVideoADFactoryManager.getInstance().getFactory().create(adsenseId, source, activityRef.get(), RewardVideoAD.this.debug);
                    if (delegate != null) {
                        // Attached before delegate.loadAD so that events raised while loading
                        // reach this relay.
                        delegate.setRewardVideoADListener(new RewardVideoADListener() {
                            @Override
                            public void onADLoaded() {
                                if (null != listener) {
                                    listener.onADLoaded();
                                }
                            }

                            @Override
                            public void onADShow() {
                                if (null != listener) {
                                    listener.onADShow();
                                }
                            }

                            @Override
                            public void onADExposure() {
                                if (null != listener) {
                                    listener.onADExposure();
                                }
                            }

                            @Override
                            public void onReward() {
                                if (null != listener) {
                                    listener.onReward();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if (null != listener) {
                                    listener.onADClicked();
                                }
                            }

                            @Override
                            public void onVideoCached() {
                                if (null != listener) {
                                    listener.onVideoCached();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                if (null != listener) {
                                    listener.onVideoComplete();
                                }
                            }

                            @Override
                            public void onADClosed() {
                                if (null != listener) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onFailed(ADError error) {
                                // Example: the first failure sets the flag and calls loadAD(),
                                // which sends a new request with debug false. If the second
                                // delegate also fails, the flag is already true and the error goes
                                // to the listener.
                                if (!fallbackUsed) {
                                    Log.d("PocketSdk", "激励视频广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                                    fallbackUsed = true;
                                    loadAD();
                                } else {
                                    if (listener != null) {
                                        listener.onFailed(error);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (null != listener) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                if (null != listener) {
                                    listener.onSkippedVideo();
                                }
                            }
                        });
                        delegate.loadAD(debug);
                    } else {
                        if (listener != null) {
                            listener.onFailed(ADError.UNSUPPORTED_SOURCE);
                        }
                    }
                }
            }

            // Request failures skip the fallback and go straight to the listener, carrying the
            // throwable's message.
            @Override
            public void onFailure(Throwable t) {
                if (listener != null) {
                    listener.onFailed(new ADError(40005, t.getMessage()));
                }
            }
        });
    }

    @Override
    public void showAD() {
        if (delegate != null) {
            delegate.showAD();
        }
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }
}
