// Stand-in (stubs/): plain AdMob stand-in that serves no ad; the ad SDK is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the AdMob interstitial, which is not rebuilt here: it serves no ad, so it
 * never loads and never calls its listener.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
