// Stand-in for the ad service's interstitial, which is not rebuilt here: there is no ad server,
// so no ad ever loads and isLoaded() always answers false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * This stub sends no request and fires no listener callback, unlike the real loadAd.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * This stub does nothing, whereas the real show() displays a loaded interstitial.
     */
    public void show() {
    }
}
