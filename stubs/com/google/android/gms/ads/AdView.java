// Stand-in for AdMob's AdView (com.google.android.gms.ads), which is not served and whose ad server is out of
// reach: a plain View that shows nothing. loadAd asks for the size and unit id to be set first, as AdMob does.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** As AdMob's AdView with no ad to show: it asks for no room, even under MATCH_PARENT in a wrap_content parent. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /**
     * Once the checks pass, this stub fetches and shows nothing, unlike AdMob's AdView, which
     * requests an ad and displays it.
     */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
    }
}
