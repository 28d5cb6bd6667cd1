// Stand-in for Firebase Analytics, a service that can't be had here: logEvent writes each event
// with its params to android.util.Log under the tag FirebaseAnalytics.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    object Event {
        const val SCREEN_VIEW = "screen_view"
        const val SELECT_CONTENT = "select_content"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "$name $params")
    }
}
