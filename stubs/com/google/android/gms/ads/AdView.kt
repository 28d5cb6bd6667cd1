// Stand-in for the Google Mobile Ads banner, an ad service that is not rebuilt: a plain view whose
// loadAd only logs that a banner was asked for.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(adRequest: AdRequest) {
        Log.i("AdView", "banner load requested")
    }
}
