/*
 * Shows a centered, wrap-content loading dialog with an optional message line. The message can be
 * set before or after the dialog is created: it is always stored, and onCreate reapplies it once
 * the text view exists.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.vellafen.baselib.R

class LoadingDialog(context: Context) : Dialog(context, R.style.BaseLoadingDialog) {

    /**
     * Renames the generated setter on the JVM so that it does not clash with the setMessage
     * function below, which both stores and displays the message.
     */
    @set:JvmName("assignMessage")
    var message: String? = null
    var textView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.attributes?.let { layoutParams ->

                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
            }
        }
        val view = View.inflate(context, R.layout.base_progress_loading, null)
        textView = view.findViewById(R.id.loading_text_tv)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        setContentView(view, lp)
        setMessage(message)
    }

    fun setMessage(message: String?) {
        this.message = message
        textView?.apply {
            // A null or empty message hides the text view entirely, and the old text stays in it
            // but is not shown.
            if (!TextUtils.isEmpty(message)) {
                text = message
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
