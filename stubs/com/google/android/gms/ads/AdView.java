package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view: an empty view that keeps the last request it was given
 * and shows no ad.
 */
public class AdView extends FrameLayout {
    private AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request; the real AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
