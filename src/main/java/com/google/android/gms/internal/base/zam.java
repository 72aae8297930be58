package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zam extends LruCache<Object, Object> {
    /**
     * Passes the fixed value 10 to the LruCache constructor.
     */
    public zam() {
        super(10);
    }
}
