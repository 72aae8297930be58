/*
 * Posted with a delay by HomeFragment's handler; if the activity is still attached and not
 * finishing, it hands AdBannerRunnable to the UI thread.
 */
package com.valvoRo.sajal;

public final class AdLoadTask implements Runnable {
    public final HomeFragment homeFragment;

    public AdLoadTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.homeFragment;
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().runOnUiThread(new AdBannerRunnable(this));
        }
    }
}
