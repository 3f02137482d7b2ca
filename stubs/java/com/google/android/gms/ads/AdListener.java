// Stand-in (stubs/): plain AdMob stand-in that serves no ad; the ad SDK is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Plain stand-in for the AdMob SDK, which is not rebuilt here: the callbacks an ad can make.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
