/*
 * A pull-to-refresh container that inflates an empty-state view and an error-state view from
 * styled attributes, fills in an optional icon and text for each, and sends clicks on either one
 * to onReloadingListener. onMeasure and onLayout let SwipeRefreshLayout run first. They then
 * measure and place only those two state views again, against the padded size, centred
 * horizontally when narrower and aligned to the top. Every setRefreshing call runs setupButtons,
 * which passes both roots to TaskData.hide, except during onRestoreInstanceState. Children are
 * forced to StateLayoutParams so that onLayout can read their margins.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.nav.pipe.ui.R
import app.core.ui.widget.ext.tasks.TaskData
import z.hol.loadingstate.LoadingStateLayout

/**
 *  下拉刷新布局，带空/错误状态视图
 */
class SwipeRefreshLoadingStateLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Both holders are lateinit and are assigned in init before setupButtons runs or any click can
     * arrive.
     */
    lateinit var emptyView: StateViewHolder
    lateinit var errorView: StateViewHolder

    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null
    /**
     * This is true only while onRestoreInstanceState runs, and it stops setRefreshing from calling
     * setupButtons during that time.
     */
    private var restoringState = false

    /**
     * Views are compared by reference to the two roots, so any other view is ignored. With no
     * listener set, a click does nothing.
     */
    private val clickListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View) {
            if (v == emptyView.root) {
                onReloadingListener?.onEmptyReload()
            } else if (v == errorView.root) {
                onReloadingListener?.onErrorReload()
            }
        }
    }

    init {
        // Defaults come from R.attr.loadingStateStyle. Both layouts fall back to
        // sls__layout_state_view, and each state gets its own inflation of that layout.
        context.obtainStyledAttributes(
            attrs, R.styleable.SwipeRefreshLoadingStateLayout,
            R.attr.loadingStateStyle, 0
        ).apply {
            val emptyLayoutRes = this.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
                R.layout.sls__layout_state_view
            )
            val errorLayoutRes = this.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout,
                R.layout.sls__layout_state_view
            )
            val inflater = LayoutInflater.from(context)
            // With a root and attachToRoot false, LayoutInflater asks this view for layout params,
            // which gives StateLayoutParams, but it does not add the view as a child.
            var view: View = inflater.inflate(emptyLayoutRes, this@SwipeRefreshLoadingStateLayout, false)
            emptyView = StateViewHolder(view)
            view = inflater.inflate(errorLayoutRes, this@SwipeRefreshLoadingStateLayout, false)
            errorView = StateViewHolder(view)

            emptyView.root.setOnClickListener(clickListener)
            errorView.root.setOnClickListener(clickListener)

            // empty状态
            run {
                val emptyIconResId = this.getResourceId(
                    R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon,
                    0
                )
                // A resource id of 0 means the attribute is absent, so the layout's own icon is
                // kept. imageView is null when the layout has no android.R.id.icon.
                if (0 != emptyIconResId) {
                    emptyView.imageView?.setImageResource(emptyIconResId)
                }

                val textEmpty =
                    this.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)

                // Null or empty text leaves the layout's own text unchanged.
                if (null == textEmpty || 0 == textEmpty.length) {
                    // ignore
                } else {
                    emptyView.textView?.text = textEmpty
                }
            }

            // error状态
            run {
                val emptyIconResId = this.getResourceId(
                    R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon,
                    0
                )
                if (0 != emptyIconResId) {
                    errorView.imageView?.setImageResource(emptyIconResId)
                }

                val textEmpty =
                    this.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)

                if (null == textEmpty || 0 == textEmpty.length) {
                    // ignore
                } else {
                    errorView.textView?.text = textEmpty
                }
            }

            // The typed array is recycled only after every attribute has been read.
            recycle()
        }

        // This view takes no part in its own state saving or in saving driven by its parent.
        isSaveEnabled = false
        isSaveFromParentEnabled = false

        setupButtons()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // onLayout casts the state views' params to StateLayoutParams, so any other params type
        // must be rejected here and converted.
        return p != null && p is StateLayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return StateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return StateLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // Params that already match are returned unchanged. Any other params are wrapped, which
        // keeps their width and height.
        return if (!checkLayoutParams(p)) StateLayoutParams(p) else p
    }

    fun setupButtons() {
        TaskData.hide(emptyView.root)
        TaskData.hide(errorView.root)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The superclass places every child first. The loop below then moves only the two state
        // roots and skips everything else.
        super.onLayout(changed, left, top, right, bottom)

        val width = measuredWidth
        val height = measuredHeight

        val N = childCount
        for (i in 0 until N) {
            val child = getChildAt(i)

            if (child != emptyView.root && child != errorView.root) {
                continue  // 只处理空/错误状态视图
            }

            val lp =
                child.layoutParams as StateLayoutParams
            // layout child in vertical
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // For example, a width of 1080 and a child of 600 give extraWidth 480, so childLeft is
            // 240 before leftMargin is added. A child as wide as this view or wider starts at 0.
            val extraWidth = width - childWidth

            // check horizontal position
            val childLeft: Int = if (extraWidth > 0) {
                // extra space, centered in horizontal
                extraWidth / 2
            } else {
                // view is not narrower than the group, aligned to the left
                0
            }

            // top in vertical if layout top
            val childTop: Int = paddingTop + lp.topMargin

            // left in horizontal if layout left
            val l = childLeft + lp.leftMargin
            val r = l + childWidth
            val t = childTop
            val b = t + childHeight
            child.layout(l, t, r, b)
        }
    }

    /**
     * The superclass measures first, so measuredWidth and measuredHeight are already set before
     * the state views are measured again.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val N = childCount
        for (i in 0 until N) {
            val child = getChildAt(i)

            if (child != emptyView.root && child != errorView.root) {
                continue  // 只处理空/错误状态视图
            }

            val lp = child.layoutParams

            // MATCH_PARENT fills the padded area exactly, and any other width is limited to at
            // most that area. For example, a height of 1920 with 20 padding at top and bottom
            // allows up to 1880.
            val widthSpec = if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
                MeasureSpec.EXACTLY
            else
                MeasureSpec.AT_MOST
            val heightSpec = if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
                MeasureSpec.EXACTLY
            else
                MeasureSpec.AT_MOST
            child.measure(
                MeasureSpec.makeMeasureSpec(
                    measuredWidth - paddingLeft - paddingRight,
                    widthSpec
                ),
                MeasureSpec.makeMeasureSpec(
                    measuredHeight - paddingTop - paddingBottom,
                    heightSpec
                )
            )
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoringState = true
        // isRefreshing is read before super and set back after it, so restoring state never
        // changes whether the view is refreshing.
        val saveRefreshing = isRefreshing
        super.onRestoreInstanceState(state)
        isRefreshing = saveRefreshing
        restoringState = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        // While state is being restored, setupButtons is skipped so that the restore leaves the
        // state views alone.
        if (!restoringState) {
            setupButtons()
        }
    }


    /**
     * The holder looks up android.R.id.text1 and android.R.id.icon in the inflated root. A missing
     * id leaves that field null, and the init code then skips it through the ?. calls.
     */
    class StateViewHolder internal constructor(val root: View) {
        internal var imageView: ImageView? = null
        internal var textView: TextView?

        init {
            textView = root.findViewById(android.R.id.text1)
            imageView = root.findViewById(android.R.id.icon)
        }
    }

    /**
     * Each constructor serves one of the generateLayoutParams paths: from XML attributes, from a
     * default size, or by wrapping existing params.
     */
    class StateLayoutParams : ViewGroup.MarginLayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }
}
