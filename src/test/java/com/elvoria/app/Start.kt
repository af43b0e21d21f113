/*
 * Fires the launcher intent, then keeps taking the next started intent, builds its activity with
 * open and prints its view tree indented two spaces per level. It then advances three seconds so
 * that delayed starts fire, and the loop ends once nothing more was started.
 */
package com.elvoria.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

// The README's start (-Dtest=Start), not a test: Robolectric opens the manifest's launcher activity,
// then each activity that it opens, and prints the views of each.
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = getApplication()
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName))
        while (true) {
            // peek leaves the intent queued so that open can take it and check the same class.
            val name = shadowOf(app).peekNextStartedActivity()?.component?.className ?: break
            println(name)
            show(open(Class.forName(name).asSubclass(Activity::class.java)).window.decorView, "")
            later()
        }
    }

    private fun show(view: View, indent: String) {
        // Each line holds the view type and then its loaded URL, its text (or its hint when the
        // text is empty), or its drawable's resource name.
        println(indent + view.javaClass.simpleName + " " + when (view) {
            is WebView -> shadowOf(view).lastLoadedUrl
            is TextView -> view.text.ifEmpty { view.hint }
            is ImageView -> view.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)
            else -> ""
        })
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
