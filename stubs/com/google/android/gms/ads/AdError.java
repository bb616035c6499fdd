/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ads: a load
 * answers on the main thread with an ad, and showing one reports it shown, then dismissed.
 * Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
