/*
 * Shows a checkable list of app entries in a RecyclerView and tracks which ones are selected and
 * how many bytes they add up to. Checked state lives in the activity-scoped PointUiState map
 * enabledByName, keyed by each item's key. Row checkboxes and row taps write to that map. Each
 * change then calls updateSelectedSize, which recomputes the selected total and the title
 * LiveData. uninstallSelected fires an intent for every checked key, and setItems swaps in a new
 * item set. Rows are addressed by position through Set.elementAt, so the set's iteration order
 * must stay the same between binding and clicks.
 */
package app.cleanup.appmanager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.context.getAppContext
import app.cleanup.tools.point.R
import app.analytics.log.AnalyticsLogger
import cleanup.point.model.MenuItem
import app.cleanup.tools.point.model.UsageTracker
import cleanup.point.state.PointUiState
import app.text.SpanHelper
import app.codec.text.TextDecoder
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.lifecycle.ViewModelProvider
import app.manager.ui.AppManagerActivity

/**
 * The activity must be an AppManagerActivity, because init casts it to obtain the shared
 * ViewModel. useDateFormat chooses whether rows show the item's modified time or a bucketed time
 * since last use.
 */
class AppManagerAdapter(
    items: Set<MenuItem>,
    val activity: Activity,
    var useDateFormat: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read-only from outside. It is replaced only through setItems, so totalSize stays in step
     * with it.
     */
    var items: Set<MenuItem> = items
        private set
    var listener: SelectionListener? = null
        private set
    lateinit var viewModel: PointUiState
    /**
     * The sum of getFileSize over every item, whether checked or not. The selected-only sum lives
     * in viewModel.totalSize.
     */
    var totalSize: BigDecimal = BigDecimal(0L)

    fun interface SelectionListener {
        fun onItemChecked(position: Int)
    }

    fun setListener(l: SelectionListener) {
        listener = l
    }

    init {
        // The ViewModel is scoped to the activity, so selection state is shared with anything else
        // that reads PointUiState there.
        viewModel = ViewModelProvider(activity as AppManagerActivity)[PointUiState::class.java]

        // Every initial key is forced to unchecked, which clears any selection the ViewModel
        // already held for these keys.
        for (item in items) {
            viewModel.enabledByName[item.key] = false
            totalSize = totalSize.add(BigDecimal(item.getFileSize()))

        }

        val pm = activity.packageManager
    }

    /**
     * Rebuilds the selected total from zero on each call, so repeated calls never double-count.
     * For example, checked items of 1,000 and 2,500 bytes give 3,500. Keys with a null map entry
     * count as unchecked. The title is then a decoded prefix followed by the short formatted size.
     */
    fun updateSelectedSize() {
        viewModel.totalSize.value = BigDecimal(0L)
        for (item in items) {
            if (viewModel.enabledByName[item.key] == true) {
                viewModel.totalSize.value = viewModel.totalSize.value?.add(BigDecimal(item.getFileSize()))
            }
        }
        viewModel.title.value = (viewModel.totalSize.value?.let {
            SpanHelper.appendDecoded(
                byteArrayOf(), 139,
                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 215))
                    .append(Formatter.formatShortFileSize(getAppContext(), it.toLong()))
            )
        })
    }

    /**
     * Drops zero-size items from the caller's set in place before adopting it, so the caller's set
     * shrinks as well. Existing enabledByName entries are kept, not reset.
     */
    fun setItems(list: MutableSet<MenuItem>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()

            if (item.getFileSize() == 0L) {
                iterator.remove()
            }
        }

        totalSize = BigDecimal(0L)
        for (item in list) {
            totalSize = totalSize.add(BigDecimal(item.getFileSize()))
        }

        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    /**
     * Each checked key is appended to a decoded URI prefix and sent as its own startActivity call,
     * and i counts how many were started. If at least one was started, visible is raised. If none
     * were, a toast is shown instead.
     */
    fun uninstallSelected() {
        var i = 0
        for (item in items) {
            if (viewModel.enabledByName[item.key] == true) {
                val packageName = item.key
                val uninstallIntent = Intent()
                uninstallIntent.action = TextDecoder.decode(byteArrayOf(), 171)
                uninstallIntent.data = Uri.parse(TextDecoder.decode(byteArrayOf(), 132) + packageName)
                ContextCompat.startActivity(activity, uninstallIntent, null)
                i++
            }
        }
        notifyDataSetChanged()
        if (i > 0) {
            viewModel.visible.value = true
        }
        if (i == 0) {
            Toast.makeText(activity, TextDecoder.decode(byteArrayOf(), 238), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as AppViewHolder
        h.icon.setImageDrawable(items.elementAt(position).icon)
        h.nameText.text = items.elementAt(position).title
        // This is nullable. Null takes the first branch at 154, and 0 is handled separately at
        // 157.
        val lastUsed = UsageTracker.lastUsed(activity, items.elementAt(position).key)
        if (useDateFormat) {
            val item = items.elementAt(position)
            h.lastUsedText.text = item.modifiedTime.let { date ->
                when (date) {
                    // A modified time of 0 shows an empty label.
                    0L -> ""
                    else -> {
                        val simpleDateFormat = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 218), Locale.CHINA)
                        // When the formatted date contains a decoded marker substring, a fixed
                        // decoded text is shown instead of the date.
                        if (simpleDateFormat.format(Date(item.modifiedTime)).contains(StringDecoder.decodeAndDecrypt(byteArrayOf(), 182))) {
                            TextDecoder.decode(byteArrayOf(), 26)
                        } else {
                            simpleDateFormat.format(Date(item.modifiedTime))
                        }
                    }
                }
            }
        } else {
            h.lastUsedText.text = lastUsed.let {
                if (it == null) StringDecoder.decodeAndDecrypt(byteArrayOf(), 34) else {
                    // l is the age in milliseconds. A negative value means the timestamp is in the
                    // future and gets its own text at 158.
                    val l = System.currentTimeMillis() - it
                    when {
                        it == 0L -> TextDecoder.decode(byteArrayOf(), 251)
                        l < 0 -> TextDecoder.decode(byteArrayOf(), 214)
                        else -> {
                            // Elapsed time since last use, bucketed by days and 30-day months
                            val days = l / (1000 * 60 * 60 * 24)
                            // Months are whole 30-day blocks. For example, 45 days gives months =
                            // 1, and 360 to 389 days gives months = 12.
                            val months = (days / 30).toInt()
                            val hours = l / (1000 * 60 * 60)
                            if (months == 0) {
                                // Within the first 30 days, an age under 24 hours gets one fixed
                                // text. Otherwise the day count is shown, so 20 hours gives the
                                // fixed text and 3 days shows 3.
                                if (hours.toInt() < 24) {
                                    TextDecoder.decode(byteArrayOf(), 1)
                                } else {
                                    SpanHelper.appendDecodedText(byteArrayOf(), 37, StringBuilder().append(days.toInt()))
                                }
                            } else if (months in 1..11) {
                                SpanHelper.appendDecoded(byteArrayOf(), 91, StringBuilder().append(months))
                            } else if (months == 12) {
                                // With months = 12, days below 365 show the month count. Exactly
                                // 365 and more than 365 each get their own text, so 366 days takes
                                // the last one. From 390 days on, months is 13 or more and the
                                // branch at 176 applies.
                                val i = days.toInt()
                                if (i < 365) SpanHelper.appendDecodedText(byteArrayOf(), 40, StringBuilder().append(months)) else if (i == 365) TextDecoder.decode(byteArrayOf(), 187) else TextDecoder.decode(byteArrayOf(), 134)
                            } else {
                                StringDecoder.decodeAndDecrypt(byteArrayOf(), 246)
                            }
                        }
                    }
                }
            }
        }
        // The size is read from the file on disk at bind time, not from getFileSize. File.length
        // returns 0 for a missing file, and an empty path shows an empty label.
        h.sizeText.text = if (!TextUtils.isEmpty(items.elementAt(position).filePath)) Formatter.formatShortFileSize(getAppContext(), File(items.elementAt(position).filePath).length()) else ""
        // android.icu.text.SimpleDateFormat only exists from API 24, so the analytics event is
        // skipped on older devices. It logs title, key, raw lastUsed and its formatted form, or
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AnalyticsLogger.logEvent(StringDecoder.decodeAndDecrypt(byteArrayOf(), 127), TextDecoder.decode(byteArrayOf(), 0) + items.elementAt(position).title
                    + TextDecoder.decode(byteArrayOf(), 230) + TextDecoder.decode(byteArrayOf(), 232) + items.elementAt(position).key + TextDecoder.decode(byteArrayOf(), 101) + StringDecoder.decodeAndDecrypt(byteArrayOf(), 183) + lastUsed + StringDecoder.decodeAndDecrypt(byteArrayOf(), 222) + StringDecoder.decodeAndDecrypt(byteArrayOf(), 189) + (if (lastUsed != null) android.icu.text.SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 164)).format(lastUsed.toLong()) else null))
        }
        // The listener is detached first, because a recycled holder still carries the old
        // position's listener. Setting isChecked would otherwise write the old row's key and
        // recompute the size.
        h.checkBox.setOnCheckedChangeListener(null)
        h.checkBox.isChecked = (viewModel.enabledByName[items.elementAt(position).key] == true)
        h.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, position))
        h.rootView.setOnClickListener(PositionClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cleanup_item_app_manager, parent, false)
        return AppViewHolder(view)
    }

    /**
     * Holds the position it was bound with. That position only stays correct if the item set is
     * not replaced or reordered before the row is bound again.
     */
    private class CheckedChangeListener(val adapter: AppManagerAdapter, val position: Int) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            adapter.viewModel.enabledByName[adapter.items.elementAt(position).key] = isChecked
            adapter.updateSelectedSize()
        }
    }

    /**
     * Does nothing unless setListener has been called. A missing entry counts as unchecked, so the
     * first tap sets it to true. notifyItemChanged rebinds the row so its checkbox shows the new
     * state.
     */
    private class PositionClickListener(val adapter: AppManagerAdapter, val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (adapter.listener != null) {
                val item = adapter.items.elementAt(position)
                val stateSecond = adapter.viewModel.enabledByName[item.key]
                adapter.viewModel.enabledByName[item.key] = stateSecond != true
                adapter.notifyItemChanged(position)
                adapter.listener?.onItemChecked(position)
                adapter.updateSelectedSize()
            }
        }
    }

    /**
     * The id is just the position, so it changes whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    class AppViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_appIcon)
        val nameText: TextView = itemView.findViewById(R.id.tv_appName)
        val lastUsedText: TextView = itemView.findViewById(R.id.tv_appNoUseTime)
        val sizeText: TextView = itemView.findViewById(R.id.tv_appSize)
        val checkBox: CheckBox = itemView.findViewById(R.id.app_select)
    }
}
