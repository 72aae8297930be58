// Stand-in for AdMob's AdSize (com.google.android.gms.ads), which is not served: the banner size the app sets on
// the stand-in AdView.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
