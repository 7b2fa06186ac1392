// Stand-in for OkGo's Callback (com.lzy.okgo.callback), written for this project, with only the
// members the app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public interface Callback<T> {
    /** On the caller's thread, before sending. */
    void onStart(PostRequest<T> request);

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread: network failure, or convertResponse threw. */
    void onError(Response<T> response);

    /** Main thread, after onSuccess/onError. */
    void onFinish();

    /** OkHttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
