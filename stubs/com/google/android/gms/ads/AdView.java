// Stand-in for the Google Mobile Ads SDK: a banner slot that shows as a plain solid bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFCC80);
    }

    /**
     * Loads nothing; the SDK's banner requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
