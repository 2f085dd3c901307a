// Stand-in for Google's mobile ads SDK (its old API), which no package registry here serves: a
// banner's size in dp.
package com.google.android.gms.ads;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
