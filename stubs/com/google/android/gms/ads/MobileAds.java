/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ads: a load
 * answers on the main thread with an ad, and showing one reports it shown, then dismissed.
 * Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The status passed here carries no adapter states, unlike the SDK's, whose
                // getAdapterStatusMap reports each adapter.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
