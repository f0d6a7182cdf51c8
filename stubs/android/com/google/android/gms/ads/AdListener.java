package com.google.android.gms.ads;

/**
 * Stand-in of Google Mobile Ads' ad listener (com.google.android.gms:play-services-ads). No ad is
 * ever loaded here, so the stand-ins never call it.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
