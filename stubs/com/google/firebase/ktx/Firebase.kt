// Stand-in for Firebase's KTX entry point, which can't be had here.
package com.google.firebase.ktx

object Firebase
