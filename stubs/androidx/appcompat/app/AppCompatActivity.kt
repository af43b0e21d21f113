// Stand-in for androidx.appcompat's AppCompatActivity, which is served only as an AAR that needs the
// Android Gradle toolchain: the framework's Activity, with findViewById declared non-null as there.
package androidx.appcompat.app

import android.app.Activity
import android.view.View

open class AppCompatActivity : Activity() {
    /**
     * An id with no view throws NullPointerException in this stub, while AppCompatActivity's
     * findViewById returns null.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!
}
