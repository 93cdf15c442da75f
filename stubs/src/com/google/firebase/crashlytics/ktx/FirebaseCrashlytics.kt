// Stand-in for the Kotlin extensions of firebase-crashlytics-ktx (com.google.firebase.crashlytics.ktx), which no
// registry here serves: each entry point hands on to the served FirebaseCrashlytics.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/** The default FirebaseCrashlytics instance. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

/** Sets each key that [init] names on this instance. */
fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

/**
 * Unlike the library, only Boolean and Int values.
 */
class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {

    fun key(key: String, value: Boolean) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Int) = crashlytics.setCustomKey(key, value)
}
