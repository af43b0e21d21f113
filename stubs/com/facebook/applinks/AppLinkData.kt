// Stand-in for Facebook's deferred app links (an ad-attribution service): the deferred link is the
// system property "deferred.link", and there is none when it is unset.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData(val targetUri: Uri?) {
    companion object {
        /**
         * The handler runs at once on the caller's thread and context goes unused, whereas the SDK
         * fetches over the network and calls back from another thread.
         */
        fun fetchDeferredAppLinkData(context: Context, handler: (AppLinkData?) -> Unit) =
            handler(System.getProperty("deferred.link")?.let { AppLinkData(Uri.parse(it)) })
    }
}
