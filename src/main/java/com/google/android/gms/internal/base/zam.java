package com.google.android.gms.internal.base;

import unnamed.SizedCache;

public final class zam extends SizedCache {
    /**
     * Passes the fixed value 10 to the SizedCache constructor.
     */
    public zam() {
        super(10);
    }
}
