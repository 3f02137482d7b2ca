// Stand-in (stubs/): plain AdMob stand-in that serves no ad; the ad SDK is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Plain stand-in for the AdMob SDK, which is not rebuilt here: a request that asks for nothing.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
