/*
 * Shows a short toast centred vertically on screen, using the inflated toast_layout with the
 * message set in its tvToastMsgId text view. Any exception from inflating, finding the view or
 * showing is caught and printed instead of reaching the caller.
 */
package app.envelope

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.stream.sportshd.cricketswitch.R

object ToastHelper {

    fun showToast(context: Context, message: String) {
        try {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.toast_layout, null)
            val text = layout.findViewById<TextView>(R.id.tvToastMsgId)
            text.text = message
            val toast = Toast(context)
            toast.setGravity(android.view.Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
