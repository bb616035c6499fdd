/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ads: a load
 * answers on the main thread with an ad, and showing one reports it shown, then dismissed.
 * Only the members the app calls.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always succeeds, ignoring the unit id and request, whereas the SDK may call
                // onAdFailedToLoad.
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback == null) {
            return;
        }
        final FullScreenContentCallback shown = callback;
        // Nothing is displayed here, unlike the SDK, which shows a full-screen ad.
        shown.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}
