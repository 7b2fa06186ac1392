// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model), written for this project, with only the
// members the app calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final Map<String, String> map = new LinkedHashMap<>();

    public HttpHeaders() {}

    public HttpHeaders(String key, String value) { put(key, value); }

    /** A null value removes the header. */
    public synchronized void put(String key, String value) {
        if (value == null) map.remove(key); else if (key != null) map.put(key, value);
    }

    public synchronized void putAll(HttpHeaders other) { if (other != this) map.putAll(other.toMap()); }

    public synchronized void remove(String key) { map.remove(key); }

    public synchronized String get(String key) { return map.get(key); }

    /** A copy, in insertion order. */
    public synchronized Map<String, String> toMap() { return new LinkedHashMap<>(map); }
}
