// Stand-in for Facebook's SDK (an ad-attribution service): nothing to set up.
package com.facebook

/**
 * Both calls do nothing here; the SDK's store the flag and initialize it.
 */
object FacebookSdk {
    fun setAutoInitEnabled(flag: Boolean) {}

    fun fullyInitialize() {}
}
