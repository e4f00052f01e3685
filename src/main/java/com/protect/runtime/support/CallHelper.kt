// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package com.protect.runtime.support

import androidx.recyclerview.widget.RecyclerView

object CallHelper {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun invokeMethod(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
