/*
 * Robolectric tests of the login, registration and question screens. Each test builds its activity
 * with setup, drives it by clicking views found by their text, and reads the outcome from the
 * latest toast, the latest dialog and the next started intent, using later, nextStarted and open
 * from LoadingActivityTest.kt.
 */
package com.elvoria.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

/**
 * Clicks the one view whose text contains label, ignoring case; single throws when none or several
 * match, so each label must be unique on its screen.
 */
fun Activity.click(label: String) {
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
    found.single().performClick()
}

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from a fresh login
     * screen.
     */
    private val login = buildActivity(LoginActivity::class.java).setup().get()
    private val email = login.findViewById<EditText>(R.id.emailTextField)
    private val password = login.findViewById<EditText>(R.id.passwordTextField)

    @Test
    fun emptyFieldGivesItsToastAndNoDialog() {
        // Only the email is filled, so the empty password alone must give the toast before any
        // dialog opens.
        email.setText("me@site.test")
        login.click("Log in")
        assertEquals("Email and password must be not empty", getTextOfLatestToast())
        assertNull(getLatestDialog())
    }

    @Test
    fun filledFieldsFailAfterTheDialog() {
        email.setText("me@site.test")
        password.setText("secret")
        login.click("Log in")
        assertTrue(getLatestDialog().isShowing)
        // The dialog shows at once, and the failure toast and the field errors come only once the
        // delay has run.
        later()
        assertFalse(getLatestDialog().isShowing)
        assertEquals("Something went wrong :(", getTextOfLatestToast())
        assertEquals("Invalid", email.error)
        assertEquals("Invalid", password.error)
    }

    @Test
    fun signUpOpensRegister() {
        login.click("Sign up")
        open(RegisterActivity::class.java)
    }

    @Test
    fun eachScreenOpensThePrivacyPolicy() {
        // Each of the three screens needs its own Privacy policy view that fires the same
        // ACTION_VIEW address.
        for (screen in listOf(LoginActivity::class.java, RegisterActivity::class.java, YouAndMeActivity::class.java)) {
            buildActivity(screen).setup().get().click("Privacy policy")
            val view = nextStarted()
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("https://www.freeprivacypolicy.com/privacy/view/cc8ddaeafc634a8eb2a563de54d6bbaa", view.dataString)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @Test
    fun eachFailedCheckGivesItsToastInOrderThenQuestionsOpen() {
        val register = buildActivity(RegisterActivity::class.java).setup().get()
        fun field(id: Int, text: String) = { register.findViewById<EditText>(id).setText(text) }
        // Each pair is the toast expected now and the edit that clears that check, so the checks
        // must fire in this order: age box, password length, email, name, last name. For example,
        // "12345" (five characters) still fails while "123456" passes, so six is the shortest
        // accepted password.
        for ((message, mend) in listOf(
                "You must be 18" to { register.findViewById<CheckBox>(R.id.checkbox_old).isChecked = true },
                "The password is too short" to field(R.id.passwordED, "12345"),
                "The password is too short" to field(R.id.passwordED, "123456"),
                "Invalid email" to field(R.id.emailED, "me@site.test"),
                "All fields must be filled" to field(R.id.nameED, "Ann"),
                "All fields must be filled" to field(R.id.last_nameED, "Lee"))) {
            register.click("Sign up")
            assertEquals(message, getTextOfLatestToast())
            assertNull(getLatestDialog())
            mend()
        }
        register.click("Sign up")
        assertTrue(getLatestDialog().isShowing)
        // The questions screen must not start until the dialog's delay has passed.
        assertNull(nextStarted())
        later()
        assertFalse(getLatestDialog().isShowing)
        open(YouAndMeActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
class YouAndMeActivityTest {
    @Test
    fun questionsInTurnThenMatches() {
        val questions = buildActivity(YouAndMeActivity::class.java).setup().get()
        // The four questions must show in this order, with no dialog before the last Next.
        for (question in listOf("Are you looking for a woman?", "Do you like thin woman?",
                "Do you like fat woman?", "Are you ready for a serious relationship?")) {
            assertEquals(question, questions.findViewById<TextView>(R.id.questionTV).text)
            assertNull(getLatestDialog())
            questions.click("Next")
        }
        assertTrue(getLatestDialog().isShowing)
        later()
        val matches = open(Matches::class.java)
        // The first child of the content frame is the root view of activity_matches, which must be
        // a TextView reading Matches.
        assertEquals("Matches", (matches.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
    }
}
