/*
 * Shows app-styled dialogs and centered custom toasts from one shared singleton. showDialog and
 * showConfirmDialog each inflate dialog_box_generic, fill in the title, message, buttons and an
 * optional icon, then show a non-cancelable dialog on a transparent window and wire its buttons to
 * private handlers that run the caller's callbacks. Each dialog they create is also stored in one
 * shared field, replacing the one before it. isDialogShowing and dismissDialog read that field, so
 * they only reach the most recent dialog. Exceptions in the public methods are caught and printed
 * rather than thrown.
 */
package com.stream.sportshd.cricketswitch.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import views.gone
import views.visible
import com.stream.sportshd.cricketswitch.R

object NotificationUtil {

    /**
     * Set by showDialog and showConfirmDialog. It is lateinit and stays unset until the first
     * dialog is built, which is why its readers check isInitialized first.
     */
    private lateinit var alertDialog: AlertDialog

    /**
     * Default body for showDialog's callbacks, so a button with no caller action still just
     * dismisses the dialog.
     */
    private fun noOp(){}

    /**
     * Each handler acts on the dialog its button belongs to. After dismissal isShowing is false,
     * so a second tap runs nothing.
     */
    private fun onPositiveClick(alertDialog: AlertDialog, positiveFunction: () -> Unit, view: View) {
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
            positiveFunction()
        }
    }

    /**
     * Dismisses before running the callback, so a callback that opens a new dialog does so after
     * this one has closed.
     */
    private fun onNegativeClick(alertDialog: AlertDialog, negativeFunction: () -> Unit, view: View) {
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
            negativeFunction()
        }
    }
    // Unlike onPositiveClick, the dialog is left open here.
    private fun onPositiveButtonTap(alertDialog: AlertDialog, positiveFunction: () -> Unit, view: View) {
        if (alertDialog.isShowing) {
            positiveFunction()
        }
    }
    /**
     * Same steps as onNegativeClick. In showConfirmDialog this is the only button that closes the
     * dialog.
     */
    private fun onNegativeButtonTap(alertDialog: AlertDialog, negativeFunction: () -> Unit, view: View) {
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
            negativeFunction()
        }
    }

    /**
     * Reading an unset lateinit field throws, so the isInitialized check must come first. Before
     * any dialog has been built this returns false.
     */
    fun isDialogShowing(): Boolean {
        return this::alertDialog.isInitialized && alertDialog.isShowing
    }
    /**
     * Does nothing when no dialog was ever built or the latest one is already closed. Dialogs that
     * a newer one has replaced in the field are not reached.
     */
    fun dismissDialog() {
        Log.d("AppLog", "request dismiss")
        try {
            if (this::alertDialog.isInitialized) {
                if (alertDialog.isShowing) {
                    Log.d("AppLog", "dialogue dismissed")
                    alertDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Inflates toast_layout with no parent and installs it as the toast's own view, centered
     * vertically with zero offsets. Any failure is printed and no toast appears.
     */
    fun showToast(context: Context, msg: String?) {
        try {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(
                R.layout.toast_layout,
                null
            )
            val text = layout.findViewById<View>(R.id.tvToastMsgId) as TextView
            text.text = msg
            val toast =  Toast(context)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Every argument after context has a default: empty strings, icon 0 and no-op callbacks. So
     * showDialog(ctx) shows blank texts, no icon and only the positive button.
     */
    fun showDialog(
        context: Context,
        iconId: Int=0,
        title: String="",
        message: String="",
        positiveText: String="",
        negativeText: String="",
        okClickListener: () -> Unit={noOp()},
        cancelListener: () -> Unit={noOp()},
    ) {
        try {
            Log.d("AppLog", "dialogue show")
            val builder = AlertDialog.Builder(
                ContextThemeWrapper(
                context, android.R.style.ThemeOverlay_Material))
            val inflater = LayoutInflater.from(context)
            val dialogView: View = inflater.inflate(R.layout.dialog_box_generic, null)
            builder.setView(dialogView)

            val tvTitle: TextView = dialogView.findViewById(R.id.tvTitle)
            val tvMessage: TextView = dialogView.findViewById(R.id.tvMessage)
            val btnPositive: Button = dialogView.findViewById(R.id.btnPositive)
            val btnNegative: Button = dialogView.findViewById(R.id.btnNegative)
            val iv: ImageView = dialogView.findViewById(R.id.ivIcon)

            tvTitle.text = title
            tvMessage.text = message
            btnPositive.text = positiveText
            // An empty negativeText hides the negative button entirely, leaving a single-button
            // dialog.
            if(negativeText.isNotEmpty()) {
                btnNegative.text = negativeText
            } else {
                btnNegative.gone()
            }
            // An iconId of 0 means no icon and hides the ImageView. Any other value is loaded as a
            // drawable resource.
            if(iconId!=0){
                iv.visible()
                iv.setImageDrawable(ContextCompat.getDrawable(context, iconId))
            } else {
                iv.gone()
            }
            val alertDialog = builder.create()
            // The button handlers act on this local dialog; the field only serves isDialogShowing
            // and dismissDialog.
            this.alertDialog = alertDialog
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            val window = alertDialog.window
                window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            alertDialog.show()
            // Because it is not cancelable, back presses and outside touches don't close it. The
            // buttons and dismissDialog are the only ways out.
            alertDialog.setCancelable(false)

            // Both handlers check isShowing and dismiss first, so at most one of this dialog's
            // callbacks runs, and only once.
            btnPositive.setOnClickListener {
                onPositiveClick(alertDialog, okClickListener ,it)
            }
            btnNegative.setOnClickListener {
                onNegativeClick(alertDialog, cancelListener, it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Forwards every argument to showDialog in the same order. Unlike showDialog, only
     * onCancelClicked is optional here.
     */
    fun showAlertDialog(
        context: Context,
        iconId: Int,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onOkClicked: () -> Unit,
        onCancelClicked: () -> Unit = {},
    ) = showDialog(context, iconId, title, message, positiveText, negativeText, onOkClicked, onCancelClicked)

    /**
     * Built the same way as showDialog, but the positive button goes through onPositiveButtonTap,
     * which keeps the dialog open. Each positive tap runs okClickListener again, and the dialog
     * closes only through the negative button or dismissDialog.
     */
    fun showConfirmDialog(
        context: Context,
        iconId: Int,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        okClickListener: () -> Unit,
        cancelListener: () -> Unit,
    ){
        try {
            val builder = AlertDialog.Builder(
                ContextThemeWrapper(
                    context, android.R.style.ThemeOverlay_Material))
            val inflater = LayoutInflater.from(context)
            val dialogView: View = inflater.inflate(R.layout.dialog_box_generic, null)
            builder.setView(dialogView)

            val tvTitle: TextView = dialogView.findViewById(R.id.tvTitle)
            val tvMessage: TextView = dialogView.findViewById(R.id.tvMessage)
            val btnPositive: Button = dialogView.findViewById(R.id.btnPositive)
            val btnNegative: Button = dialogView.findViewById(R.id.btnNegative)
            val iv: ImageView = dialogView.findViewById(R.id.ivIcon)

            tvTitle.text = title
            tvMessage.text = message
            btnPositive.text = positiveText

            if(negativeText.isNotEmpty()) {
                btnNegative.text = negativeText
            } else {
                btnNegative.gone()
            }
            if(iconId!=0){
                iv.visible()
                iv.setImageDrawable(ContextCompat.getDrawable(context, iconId))
            } else {
                iv.gone()
            }
            val alertDialog = builder.create()
            this.alertDialog = alertDialog
            val window = alertDialog.window
            window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            alertDialog.show()
            alertDialog.setCancelable(false)

            btnPositive.setOnClickListener {
                onPositiveButtonTap(alertDialog, okClickListener, it)
            }
            btnNegative.setOnClickListener {
                onNegativeButtonTap(alertDialog, cancelListener, it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
