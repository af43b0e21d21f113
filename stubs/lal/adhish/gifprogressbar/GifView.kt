// Stand-in for the GifView of the gif progress bar library, which no registry here serves: an ImageView.
package lal.adhish.gifprogressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class GifView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
