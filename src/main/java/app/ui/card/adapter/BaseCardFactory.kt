/*
 * Base for ad card layouts: subclasses supply a root view and may return optional child views, and
 * createView fills whichever exist from AdItemInfo. Every supplied child is collected as
 * clickable. That list is handed to data.viewsByContainer once the parent is attached to a window.
 */
package app.ui.card.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnAttach
import app.ad.model.AdItemInfo
import app.image.view.ImageViewLoader
import StringDecryptor.StringDecryptor.StringDecoder

abstract class BaseCardFactory : ViewFactory {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 140)
        }
    }

    /** 主视图，必须实现 */
    abstract fun createRootView(context: Context, parent: ViewGroup, data: AdItemInfo): View

    // --- 可不实现 ---
    open fun createMediaContainer(): ViewGroup? = null
    open fun createHeadlineView(): TextView? = null
    open fun createTitleView(): TextView? = null
    open fun createDescriptionView(): TextView? = null
    open fun createIconView(): ImageView? = null
    open fun createMainImage(): ImageView? = null
    open fun createClickTarget(): View? = null

    /**
     * Each optional factory method is called once here in a fixed order; returning null skips that
     * view and leaves it out of the clickable list.
     */
    override fun createView(ctx: Context, parent: ViewGroup, data: AdItemInfo): View {
        val root = createRootView(ctx, parent, data)
        val clickableViews = mutableListOf<View>()

        // 插入自定义媒体容器里 ad view
        createMediaContainer()?.also { container ->
            clickableViews += container
            // A view can have only one parent, so the container is emptied and the ad view's old
            // parent cleared (removing all its children) before addView, which would otherwise
            // throw IllegalStateException.
            container.removeAllViews()
            (data.adView.parent as? ViewGroup)?.removeAllViews()
            container.addView(data.adView)
        }

        // 其他视图填充数据
        createHeadlineView()?.also { view ->
            clickableViews += view
            view.text = data.title
        }
        createTitleView()?.also { view ->
            clickableViews += view
            view.text = data.description
        }
        createDescriptionView()?.also { view ->
            clickableViews += view
            view.text = data.landingUrl
        }
        createIconView()?.also { view ->
            clickableViews += view
            ImageViewLoader.instance.preload(view, data.ctaText)
        }
        createMainImage()?.also { view ->
            clickableViews += view
            // A recycled bitmap cannot be drawn, so it is skipped and the view keeps its current
            // visibility.
            data.icon?.takeUnless { it.isRecycled }?.also {
                view.visibility = View.VISIBLE
                view.setImageBitmap(it)
            }
        }

        // 自定义点击事件
        createClickTarget()?.setOnClickListener(ClickForwarder(data))

        // 父容器附加到窗口后注册可点击视图
        parent.doOnAttach {
            // doOnAttach runs at once if the parent is already attached, otherwise once on its
            // next attach.
            data.viewsByContainer?.accept(parent, clickableViews)
        }

        return root
    }
}
