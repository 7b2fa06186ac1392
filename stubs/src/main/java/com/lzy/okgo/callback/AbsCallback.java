// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback), written for this project, with only the
// members the app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override public void onStart(PostRequest<T> request) {}

    @Override public void onError(Response<T> response) {}

    @Override public void onFinish() {}
}
