// Stand-in for OkGo's PostRequest (com.lzy.okgo.request), written for this project, with only the
// members the app calls. Sent by OkGo's OkHttpClient: form-urlencoded, or multipart with any file.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Covers only a plain POST with form fields, files and headers; the library's cache modes, common
 * parameters and synchronous execute are left out.
 */
public class PostRequest<T> {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private final HttpHeaders headers = new HttpHeaders();

    public PostRequest(String url) { this.url = url; }

    /** A null value sends nothing; a later value replaces an earlier one. */
    public PostRequest<T> params(String key, String value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) { return params(key, String.valueOf(value)); }

    public PostRequest<T> params(String key, long value) { return params(key, String.valueOf(value)); }

    public PostRequest<T> params(String key, float value) { return params(key, String.valueOf(value)); }

    public PostRequest<T> params(String key, double value) { return params(key, String.valueOf(value)); }

    public PostRequest<T> params(String key, boolean value) { return params(key, String.valueOf(value)); }

    public PostRequest<T> params(String key, File file) {
        files.remove(key);
        List<File> one = new ArrayList<>();
        one.add(file);
        return addFileParams(key, one);
    }

    /** One part per (non-null) file, all under the key. */
    public PostRequest<T> addFileParams(String key, List<File> list) {
        if (list != null) for (File f : list) {
            if (f != null) files.computeIfAbsent(key, k -> new ArrayList<>()).add(f);
        }
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Request buildRequest() {
        RequestBody body;
        if (!files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, List<File>> e : files.entrySet()) {
                for (File f : e.getValue()) {
                    mb.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, MediaType.parse(type(f.getName()))));
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) fb.add(e.getKey(), e.getValue());
            body = fb.build();
        }
        Request.Builder rb = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().toMap().entrySet()) rb.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : headers.toMap().entrySet()) rb.header(e.getKey(), e.getValue());
        return rb.build();
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        String guess = URLConnection.guessContentTypeFromName(n);
        return guess != null ? guess : "application/octet-stream";
    }

    /** onStart now; convertResponse on OkHttp's thread; onSuccess/onError, then onFinish, on the main thread. */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // This call runs on the caller's thread here, whereas the library posts onStart to the
        // main thread.
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> deliver(callback, Response.<T>error(e, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> r;
                try {
                    r = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    r = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                final Response<T> done = r;
                main.post(() -> deliver(callback, done));
            }
        });
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response) {
        try {
            if (response.isSuccessful()) callback.onSuccess(response); else callback.onError(response);
        } finally {
            callback.onFinish();
        }
    }
}
