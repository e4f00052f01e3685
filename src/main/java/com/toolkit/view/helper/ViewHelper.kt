// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package com.toolkit.view.helper

import androidx.recyclerview.widget.RecyclerView

object ViewHelper {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun adapterOf(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun adapterOrNull(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
