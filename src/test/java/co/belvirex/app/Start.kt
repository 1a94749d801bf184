package co.belvirex.app

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start command (see README), not a test: launches the app in its host, Robolectric, and prints the screen it shows. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // setup() runs the activity through resume, so the cart is already on screen.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Prints the tree under the content view: each view with its text, or for a web view the
        // URL it last loaded.
        print(activity.findViewById<View>(android.R.id.content)!!, "")
    }

    private fun print(view: View, indent: String) {
        val text = when (view) {
            is TextView -> " \"${view.text}\""
            is WebView -> " ${shadowOf(view).lastLoadedUrl}"
            else -> ""
        }
        println(indent + view.javaClass.simpleName + text)
        // Children are indented two spaces deeper than their parent.
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
