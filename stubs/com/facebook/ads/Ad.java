package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad service's ads: with no ad network here nothing loads, unless a test sets AdSettings.setTestMode(true). */
public abstract class Ad {
    AdListener listener;
    boolean loaded;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Without test mode no callback ever comes; the real SDK calls onError.
     */
    public void loadAd() {
        if (AdSettings.testMode) {
            post(() -> {
                loaded = true;
                listener.onAdLoaded(this);
            });
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
