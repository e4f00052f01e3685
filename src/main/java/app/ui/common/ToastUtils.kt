/*
 * Shows a short, centered toast whose view is a TextView inflated from the base_black_toast
 * layout, using the app context; postToast hands the same work to a main-looper Handler so it can
 * be called from any thread.
 */
package app.ui.common

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.context.getAppContext
import app.R

object ToastUtils {

    private val mainHandler by lazy {Handler(Looper.getMainLooper())}

    fun showToast(msg: CharSequence?) {
        // A null message shows nothing.
        msg?.let {
            val toast = Toast(getAppContext())
            val toastView = LayoutInflater.from(getAppContext()).inflate(
                R.layout.base_black_toast,
                null
            ) as TextView
            toastView.text = msg
            toast.view = toastView
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    fun postToast(text : CharSequence?){
        mainHandler.post{
            showToast(text)
        }
    }

}
