package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's MobileAds, which is not served here: it only keeps the context that
 * last started it. No ad service is reached.
 */
public class MobileAds {
    private static Context initializedContext;

    /**
     * Only records the context; the real call starts the ad SDK.
     */
    public static void initialize(Context context, String applicationId) {
        initializedContext = context;
    }

    public static Context getInitializedContext() {
        return initializedContext;
    }
}
