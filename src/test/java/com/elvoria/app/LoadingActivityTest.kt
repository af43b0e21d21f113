/*
 * Shared test helpers, plus Robolectric tests of the splash screen. The Firestore stub reads the
 * file named by the firestore.data property and the app-link stub reads deferred.link, so tests
 * set those properties, and clear removes them after each test so that no test sees another's
 * data. The tests cover the splash drawable and notification channel, the fallback to login, and
 * the web address built from the stored address plus a source.
 */
package com.elvoria.app

import android.app.Activity
import android.app.NotificationManager
import android.os.Looper
import android.webkit.WebView
import java.io.File
import java.time.Duration
import lal.adhish.gifprogressbar.GifView
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main-looper tasks that fall due within the next three simulated seconds.
 */
fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

fun nextStarted() = shadowOf(getApplication()).nextStartedActivity

/**
 * Asserts that the next started intent names type, then builds that activity from it; no started
 * intent fails the assertion, because its class name is null.
 */
fun <T : Activity> open(type: Class<T>): T =
    buildActivity(type, nextStarted().also { assertEquals(type.name, it?.component?.className) }).setup().get()

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    @After
    fun clear() = listOf("firestore.data", "deferred.link").forEach { System.clearProperty(it) }

    private fun address(url: String) = data("""[{"honeyfield": "$url"}]""")

    private fun data(docs: String) = System.setProperty("firestore.data",
        File.createTempFile("data", ".json").apply { writeText("""{"honeycoll": $docs}""") }.path)

    private fun webUrl() = shadowOf(open(WebActivity::class.java).findViewById<WebView>(R.id.webView)).lastLoadedUrl

    private fun start() = buildActivity(LoadingActivity::class.java).setup().get()

    @Test
    fun splashShowsAndCreatesTheChannel() {
        val splash = start()
        assertEquals(R.drawable.splash, shadowOf(splash.findViewById<GifView>(R.id.progressBar).drawable).createdFromResId)
        assertNotNull(splash.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("ElvoRia"))
    }

    @Test
    fun failedReadOrNoAddressOpensLoginThreeSecondsLater() {
        // The four setups are: no data file, an empty address, an empty collection, and a document
        // without the field. Each one must open login only after the delay.
        for (setUp in listOf({}, { address("") }, { data("[]") }, { data("[{}]") })) {
            setUp()
            start()
            assertNull(nextStarted())
            later()
            open(LoginActivity::class.java)
        }
    }

    @Test
    fun addressOpensWebOnItAndTheSavedSource() {
        address("https://site.test/?s=")
        start()
        assertEquals("https://site.test/?s=", webUrl())
        // A saved source is appended to the stored address when the app next starts.
        Saver(getApplication()).save_source("ads")
        start()
        assertEquals("https://site.test/?s=ads", webUrl())
    }

    @Test
    fun deferredLinkSavesItsLastSegmentAndOpensWebOnIt() {
        address("https://site.test/?s=")
        System.setProperty("deferred.link", "app://open/campaign/summer")
        start()
        assertEquals("https://site.test/?s=summer", webUrl())
        assertEquals("summer", Saver(getApplication()).get_source())
    }
}
