package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in of Google Mobile Ads' interstitial (com.google.android.gms:play-services-ads). No ad
 * service is rebuilt here: it loads no ad, so its listener is never called and show() shows nothing.
 */
public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads no ad: there is no ad service. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Shows nothing: no ad has loaded. */
    public void show() {
    }
}
