// Stand-in for Google Mobile Ads (com.google.android.gms.ads) : MobileAds, here only the SDK's error domain.
package com.google.android.gms.ads;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }
}
