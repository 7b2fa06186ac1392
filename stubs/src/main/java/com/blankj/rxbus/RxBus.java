// Stand-in for RxBus (com.blankj.rxbus), written for this project, with only the members the app calls
// (postSticky) and those a subscriber needs for sticky events. Delivery is on the posting (or
// subscribing) thread; an event that is not of the callback's type argument is skipped.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Map<String, Object> sticky = new HashMap<>();
    private final List<Object[]> subs = new ArrayList<>(); // {subscriber, tag, callback}

    public static RxBus getDefault() { return DEFAULT; }

    public void postSticky(Object event, String tag) {
        List<Callback<?>> targets = new ArrayList<>();
        synchronized (this) {
            sticky.put(tag, event);
            for (Object[] s : subs) if (Objects.equals(s[1], tag)) targets.add((Callback<?>) s[2]);
        }
        for (Callback<?> c : targets) deliver(c, event);
    }

    /** Gets the tag's last sticky event at once (if any), and later ones as they are posted. */
    public <T> void subscribeSticky(Object subscriber, String tag, Callback<T> callback) {
        boolean has;
        Object last;
        synchronized (this) {
            subs.add(new Object[]{subscriber, tag, callback});
            has = sticky.containsKey(tag);
            last = sticky.get(tag);
        }
        if (has) deliver(callback, last);
    }

    public synchronized void unregister(Object subscriber) { subs.removeIf(s -> s[0] == subscriber); }

    @SuppressWarnings("unchecked")
    private static void deliver(Callback<?> callback, Object event) {
        Type t = callback.getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
            if (arg instanceof Class && !((Class<?>) arg).isInstance(event)) return;
        }
        ((Callback<Object>) callback).onEvent(event);
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
