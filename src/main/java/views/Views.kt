package views

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

object ViewUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}
