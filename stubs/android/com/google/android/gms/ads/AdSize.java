package com.google.android.gms.ads;

/** Stand-in of Google Mobile Ads' ad size (com.google.android.gms:play-services-ads). */
public final class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
