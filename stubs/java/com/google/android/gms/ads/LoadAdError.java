// Stand-in for Google Mobile Ads (com.google.android.gms.ads) : LoadAdError, the error of a failed ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
