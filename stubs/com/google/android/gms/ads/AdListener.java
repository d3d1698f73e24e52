// Stand-in for the Google Mobile Ads SDK: the ad events that the screens override, empty by default.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
