/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ads: a load
 * answers on the main thread with an ad, and showing one reports it shown, then dismissed.
 * Only the members the app calls.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
