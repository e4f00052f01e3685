/*
 * Binds AppShortcut items into RecyclerView rows through the base adapter's two hooks.
 * onCreateViewHolder inflates the row layout and wraps it in ApkViewHolder, which looks up the
 * icon and text views once. onBindViewHolder casts each item and writes its icon and intentUri
 * into those cached views.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cache.pages.LayoutResources
import app.cache.pages.IdResources
import app.db.dao2.AppShortcut
import app.adapt.BaseAdapter as BaseBindingDialogFragment

/**
 * apk预安装adaper
 */
class ApkAdapter : BaseBindingDialogFragment() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as ApkViewHolder
        // The cast throws ClassCastException if the list holds anything other than AppShortcut
        // items.
        val data = item as AppShortcut
        vh.iconView.setImageDrawable(data.icon)
        vh.sizeView.text = data.intentUri
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            inflater.inflate(LayoutResources.nf_item_scenes_pre_apk, parent, false)
        return ApkViewHolder(view)
    }


    inner class ApkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(IdResources.apk_icon_iv)
        val sizeView: TextView = itemView.findViewById(IdResources.apk_size_tv)
    }
}
