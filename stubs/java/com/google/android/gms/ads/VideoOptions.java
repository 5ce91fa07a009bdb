// Stand-in for Google Mobile Ads (com.google.android.gms.ads) : VideoOptions and its Builder.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
