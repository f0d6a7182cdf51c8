package com.google.android.gms.ads;

/** Stand-in of Google Mobile Ads' ad request (com.google.android.gms:play-services-ads). */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
