// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.codec.calls

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

object OutlinedCalls {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun adapterOf(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun insertInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun toText(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildString(bytes: ByteArray, key: Int, view: TextView): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))
}
