package com.evvanor.game.base.callback;

/**
 * The answer to an asynchronous request.
 */
public interface ApiCallback {

    void onSuccess(Object entry);

    void onFailure(String msg, int code);
}
