/*
 * Runs on the UI thread once AdLoadTask has checked that the activity is alive, and sets up the
 * home screen's ad area. For users whose status is not 4 it shows the not-subscribed panel and the
 * ad container, then adds a smart-banner AdView that fills the container and starts loading an ad.
 * For status 4 it hides the container.
 */
package com.valvoRo.sajal;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdBannerRunnable implements Runnable {
    public final AdLoadTask adLoadTask;

    @Override
    public final void run() {
        AdLoadTask adLoadTask = this.adLoadTask;
        HomeFragment fragment = adLoadTask.homeFragment;


        if (fragment.userSession.getUserStatus() != 4) {
            fragment.notSubscribedLayout.setVisibility(View.VISIBLE);
            fragment.adContainer.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = fragment.adContainer;
            AdView adView = new AdView(fragment.getActivity());
            adView.setAdSize(AdSize.SMART_BANNER);
           adView.setAdUnitId("YOUR_AD_UNIT_ID");

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Each run adds another AdView without removing earlier ones, so the container gets
            // one banner per posted AdLoadTask.
            linearLayout.addView(adView, layoutParams);


        }else{
            fragment.adContainer.setVisibility(View.GONE);

        }
    }


    public AdBannerRunnable(AdLoadTask adLoadTask) {
        this.adLoadTask = adLoadTask;
    }
}
