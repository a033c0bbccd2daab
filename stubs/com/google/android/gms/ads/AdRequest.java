/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. There is no ad network:
 * every load answers on the main looper that no ad was filled.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
