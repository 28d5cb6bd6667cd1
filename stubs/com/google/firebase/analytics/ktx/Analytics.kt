// Stand-in for the Firebase Analytics KTX API, which can't be had here.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * This gives a new instance on every read, unlike Firebase's single shared one.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics()
