/*
 * Paints a color behind the status bar of an edge-to-edge activity, using a tagged view on top of
 * the decor view. The view starts at zero height, and a window insets listener resizes it to the
 * status bar inset. Repeated calls recolor the same view.
 */
package com.app.evrevik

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
        // True asks for dark status bar icons, meant for a light color.
        controller.isAppearanceLightStatusBars = isLightBackground
        
        val decorView = activity.window.decorView as ViewGroup
        // Finding the view by tag lets later calls recolor the view added earlier instead of
        // stacking new ones.
        var statusBarScrim = decorView.findViewWithTag<View>("status_bar_scrim")
        
        if (statusBarScrim == null) {
            statusBarScrim = View(activity).apply {
                tag = "status_bar_scrim"
            }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            decorView.addView(statusBarScrim, params)
        }
        
        statusBarScrim.setBackgroundColor(color)
        
        // Each call replaces any earlier listener on the decor view. The decor view
        // then still applies the insets itself, keeping its own system bar views up to date.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val layoutParams = statusBarScrim.layoutParams
            // A 24-pixel top inset makes the scrim 24 pixels tall, and a zero inset keeps it
            // hidden.
            layoutParams.height = statusBarInsets.top
            statusBarScrim.layoutParams = layoutParams
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }
}
