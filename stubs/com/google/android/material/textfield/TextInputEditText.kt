// Stand-in for material's TextInputEditText (served only as an AAR): the framework's EditText.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * A plain EditText here; the material class also reports its hint to an enclosing TextInputLayout.
 */
class TextInputEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
