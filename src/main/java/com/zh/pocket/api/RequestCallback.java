package com.zh.pocket.api;

/**
 * Receives the ad server's answer to one request.
 */
public interface RequestCallback<T> {
    void onSuccess(T data);

    void onFailure(Throwable t);
}
