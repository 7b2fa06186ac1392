// Stand-in for OkGo (com.lzy.okgo), written for this project, with only the members the app calls.
// OkHttp does the HTTP work.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private OkHttpClient client;

    public static OkGo getInstance() { return INSTANCE; }

    /**
     * The application is ignored here, unlike OkGo, which keeps it as its context.
     */
    public OkGo init(Application app) { return this; }

    public synchronized OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    /** A plain OkHttpClient until one is set. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** Headers sent with every request (added or replaced). */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (headers != null) commonHeaders.putAll(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() { return commonHeaders; }

    public static <T> PostRequest<T> post(String url) { return new PostRequest<>(url); }
}
