package app.envelope

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.stream.sportshd.cricketswitch.R

object ToastHelper {

    fun showToast(context: Context, message: String) {
        // Any failure while inflating or showing the toast is printed and swallowed, so the caller
        // never sees an exception.
        try {
            val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The layout is inflated with a null parent because the Toast itself hosts the view.
            val vv = li.inflate(R.layout.toast_layout, null)
            val tv = vv.findViewById<TextView>(R.id.tvToastMsgId)
            tv.text = message
            val t1 = Toast(context)
            // The toast is centred vertically with no x or y offset.
            t1.setGravity(android.view.Gravity.CENTER_VERTICAL, 0, 0)
            t1.duration = Toast.LENGTH_SHORT
            t1.view = vv
            t1.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
