/*
 * Bottom-tab item view that shows an icon, a label and either a count badge or a dot badge. Each
 * setter stores its value in an m-prefixed field and updates the layout only once the binding
 * exists. onAttachedToWindow inflates the layout, applies text size and color from Constants, then
 * replays the stored icon, label, selection and badge state. Each setBadge overload hides the
 * other badge's view.
 */
package app.tabs.ui.factory

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.tabs.ui.kits.R
import app.tabs.ui.kits.databinding.KitsItemTabBinding
import app.ui.tabs.Constants

class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0 ) : FrameLayout(context, null, defStyleAttr),BadgeTarget {
    /**
     * Assigned only in onAttachedToWindow; until then every setter just records its value.
     */
    private lateinit var binding:KitsItemTabBinding
    var mName:CharSequence = ""
    var mResId = 0
    var mBadgeNumber = 0
    /**
     * When true, the replay in onAttachedToWindow shows the dot instead of the count.
     */
    var mBadgeShow = false
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val view = DataBindingUtil.inflate<KitsItemTabBinding>(
            LayoutInflater.from(context), R.layout.kits_item_tab, this, true
        )
        binding = view
        // A negative size keeps the layout's own text size.
        if (Constants.bottomTextSize >= 0) {
            view.label.textSize = Constants.bottomTextSize
        }

        // Zero means no color resource is configured, so the layout's text color is kept.
        if (Constants.kitsBottomTextRes != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, Constants.kitsBottomTextRes)
            view.label.setTextColor(colorStateList)
        }
        view.label.typeface = Typeface.DEFAULT
        view.icon.setImageResource(mResId)
        view.label.text = mName
        view.root.isSelected = isSelected
        setBadge(mBadgeNumber)
        // Runs after the count so the dot wins: with mBadgeNumber 3 and mBadgeShow true, the text
        // ends hidden and the dot visible.
        if (mBadgeShow) setBadge(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * 设置数字角标
     */
    override fun setBadge(count: Int) {
        mBadgeNumber = count
        if (!::binding.isInitialized) return
        val tabItemBadgeContainerBinding = binding
        tabItemBadgeContainerBinding.badgeDot.visibility = GONE
        // Zero or negative counts hide the number; for example, 5 shows "5" and 0 shows nothing.
        if (count > 0) {
            tabItemBadgeContainerBinding.badgeText.visibility = VISIBLE
            tabItemBadgeContainerBinding.badgeText.text = "$count"
        } else {
            tabItemBadgeContainerBinding.badgeText.visibility = GONE
        }
    }

    /**
     * 设置图标
     */
    fun setImageResource(resId: Int) {
        this.mResId = resId
        if (!::binding.isInitialized) return
        val tabItemBadgeContainerBinding = binding
        tabItemBadgeContainerBinding.icon.setImageResource(resId)
    }

    /**
     * 设置文本
     */
    fun setText(name: CharSequence) {
        this.mName = name
        if (!::binding.isInitialized) return
        val tabItemBadgeContainerBinding = binding
        tabItemBadgeContainerBinding.label.text = name
    }

    /**
     * 是否显示红点
     */
    override fun setBadge(isBadgeDot: Boolean) {
        this.mBadgeShow = isBadgeDot

        if (!::binding.isInitialized) return
        val tabItemBadgeContainerBinding = binding
        // The count text is hidden either way, so setBadge(false) clears both badges.
        tabItemBadgeContainerBinding.badgeText.visibility = GONE
        if (isBadgeDot) {
            tabItemBadgeContainerBinding.badgeDot.visibility = VISIBLE
        } else {
            tabItemBadgeContainerBinding.badgeDot.visibility = GONE
        }
    }
}
