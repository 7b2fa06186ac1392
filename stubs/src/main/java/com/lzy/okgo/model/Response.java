// Stand-in for OkGo's Response (com.lzy.okgo.model), written for this project, with only the members
// the app calls.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response raw;
    private final boolean ok;

    private Response(boolean ok, T body, Throwable exception, okhttp3.Response raw) {
        this.ok = ok;
        this.body = body;
        this.exception = exception;
        this.raw = raw;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) { return new Response<>(true, body, null, raw); }

    public static <T> Response<T> error(Throwable e, okhttp3.Response raw) { return new Response<>(false, null, e, raw); }

    public T body() { return body; }

    public Throwable getException() { return exception; }

    /** Null when no answer came. */
    public okhttp3.Response getRawResponse() { return raw; }

    public boolean isSuccessful() { return ok; }
}
