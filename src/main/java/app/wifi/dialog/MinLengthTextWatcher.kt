package app.wifi.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

/**
 * Enables the confirm button once the entered text has at least 8 characters.
 */
class MinLengthTextWatcher(private val owner: WifiPasswordDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val button: Button = owner.binding.submitButton
        button.isEnabled = (s?.length ?: 0) >= 8
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
