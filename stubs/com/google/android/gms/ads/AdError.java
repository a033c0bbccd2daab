/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. There is no ad network:
 * every load answers on the main looper that no ad was filled.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
