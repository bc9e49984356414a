/*
 * Gives Java callers a static entry to the hideKeyboard View extension.
 */
package app.util

import android.view.View
import extensions.hideKeyboard

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()
}
