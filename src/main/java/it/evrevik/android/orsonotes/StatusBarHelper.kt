/*
 * Fills the status bar area of an edge-to-edge activity with a color, using a tagged view on top
 * of the decor view. The view is added with zero height, and a window insets listener then sizes
 * it to the status bar inset. Later calls find that view again and only recolor it.
 */
package it.evrevik.android.orsonotes

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Helper to apply status bar colors with edge-to-edge enabled, using a scrim view
 * sized to the status bar inset.
 */
object StatusBarHelper {
    @JvmStatic
    fun applyStatusBarColor(activity: ComponentActivity, color: Int, isLightBackground: Boolean) {
        activity.enableEdgeToEdge()
        
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // Passing true gives dark status bar icons, which suit a light background color.
        controller.isAppearanceLightStatusBars = isLightBackground
        
        val decorView = activity.window.decorView as ViewGroup
        // Looking the view up by tag keeps repeated calls to a single scrim rather than adding a
        // new one each time.
        var statusBarScrim = decorView.findViewWithTag<View>("status_bar_scrim")
        
        if (statusBarScrim == null) {
            statusBarScrim = View(activity).apply {
                tag = "status_bar_scrim"
            }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            decorView.addView(statusBarScrim, params)
        }
        
        statusBarScrim.setBackgroundColor(color)
        
        // This listener replaces any one set before on the decor view. The decor view
        // then still applies the insets itself, keeping its own system bar views up to date.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val layoutParams = statusBarScrim.layoutParams
            // For example, a 24-pixel top inset gives a 24-pixel-tall scrim, and a zero inset
            // leaves it invisible.
            layoutParams.height = statusBarInsets.top
            statusBarScrim.layoutParams = layoutParams
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }
}
