/*
 * Registers a broadcast receiver, using the registerReceiver overload that takes a flags argument
 * when zan.zaa() returns true and the plain two-argument overload otherwise.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class zao extends ContextCompat {
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // flag 2 registers the receiver as exported
            return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
        }
        // Reached when zan.zaa() returns false, so no flags value is passed.
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
