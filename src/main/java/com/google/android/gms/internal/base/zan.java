/*
 * Returns true when the running platform reports API level 33 or higher, and false on anything
 * older.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

/**
 * play-services-base's platform-version check that zao asks before it passes a receiver flag.
 */
public final class zan {
    public static boolean zaa() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
