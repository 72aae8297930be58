// Stand-in for AdMob's AdRequest (com.google.android.gms.ads), which is not served: a plain request with nothing in it.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
