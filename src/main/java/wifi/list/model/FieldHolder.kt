/*
 * Wraps one observable WifiInfo2 value that data binding can watch, and prints it as a decoded
 * label, the current value and a suffix.
 */
package wifi.list.model

import androidx.databinding.ObservableField
import app.network.model.WifiInfo2
import app.util.cipher.StringCipher
import protect.strings.format.impl.StringFormat

data class FieldHolder(
    val observedValue: ObservableField<WifiInfo2> = ObservableField<WifiInfo2>()
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 253)).append(observedValue)
        return StringFormat.appendSuffix(byteArrayOf(-95), 136, builder)
    }
}
