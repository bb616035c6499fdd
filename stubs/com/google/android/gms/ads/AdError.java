/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ads: a load
 * answers on the main thread with an ad, and showing one reports it shown, then dismissed.
 * Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
