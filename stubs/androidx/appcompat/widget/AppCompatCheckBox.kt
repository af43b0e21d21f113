// Stand-in for androidx.appcompat's AppCompatCheckBox (served only as an AAR): the framework's CheckBox.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

/**
 * Only the inflation constructor exists here; AppCompatCheckBox also has one-argument and
 * style-attribute constructors.
 */
class AppCompatCheckBox(context: Context, attrs: AttributeSet?) : CheckBox(context, attrs)
