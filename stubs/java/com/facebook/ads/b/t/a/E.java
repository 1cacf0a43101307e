// Stand-in for the ad SDK's weakly held task (ad network not available here).
package com.facebook.ads.b.t.a;

import java.lang.ref.WeakReference;

public abstract class E<T> implements Runnable {
    private final WeakReference<T> ref;

    public E(T owner) {
        this.ref = new WeakReference<>(owner);
    }

    public T a() {
        return ref.get();
    }
}
