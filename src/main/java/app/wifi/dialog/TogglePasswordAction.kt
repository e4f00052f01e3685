/*
 * Click handler that switches the password field between masked and plain text and swaps the
 * toggle icon to match.
 */
package app.wifi.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.R

class TogglePasswordAction(private val holder: WifiPasswordDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val passwordInput = holder.binding.passwordInput
        // PasswordTransformationMethod is a shared instance, so this checks whether the field is
        // currently masked; any other transformation, including null, falls to the else branch and
        // masks the field.
        if (passwordInput.transformationMethod == PasswordTransformationMethod.getInstance()) {
            passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            // The visible icon marks the field as unmasked.
            holder.binding.passwordToggle.setImageResource(R.drawable.wifi_icon_input_visible)
        } else {
            passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            holder.binding.passwordToggle.setImageResource(R.drawable.wifi_icon_input_invisible)
        }
        // Keep the cursor at the end after switching the transformation.
        passwordInput.setSelection(passwordInput.text.length)
    }
}
