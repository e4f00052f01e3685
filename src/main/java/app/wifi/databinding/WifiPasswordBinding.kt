package app.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_password. */
class WifiPasswordBinding(root: View) : PlainBinding(root) {
    @JvmField
    val passwordInput: EditText = root.findViewById(R.id.password_input)

    @JvmField
    val passwordToggle: ImageView = root.findViewById(R.id.password_toggle)

    @JvmField
    val errorText: TextView = root.findViewById(R.id.error_text)

    @JvmField
    val cancelButton: TextView = root.findViewById(R.id.cancel_button)

    @JvmField
    val submitButton: Button = root.findViewById(R.id.submit_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WifiPasswordBinding =
            WifiPasswordBinding(inflateRoot(inflater, R.layout.wifi_password, parent, attach))
    }
}
