package app.components.form.field.views

import android.view.View

/**
 * Shows a form field together with its label.
 */
fun show(vararg views: View) {
    for (view in views) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Hides a form field together with its label; the space it took is freed.
 */
fun hide(vararg views: View) {
    for (view in views) {
        view.visibility = View.GONE
    }
}
