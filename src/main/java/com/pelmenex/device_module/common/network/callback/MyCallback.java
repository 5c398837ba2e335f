package com.pelmenex.device_module.common.network.callback;

/**
 * Result of a server call, delivered on the main thread.
 */
public interface MyCallback {

    /** o is the response body string. */
    void onSuccess(Object o);

    void onFail(Throwable t);
}
