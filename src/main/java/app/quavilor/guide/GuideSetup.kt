/*
 * Builds and shows the click guide over the host view after dismissing any earlier one. The show
 * and hide consumers share two holders, and the new guide is stored in the presenter so the next
 * call or onCleared can dismiss it.
 */
package app.quavilor.guide

import app.ads.cache.AppComponentHolder
import app.ads.cache.EventBroadcaster
import app.quavilor.R
import app.quavilor.component.ImageComponent
import app.quavilor.listener.GuideTargetClickListener
import app.quavilor.listener.GuideVisibilityListener
import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

class GuideSetup(
    val host: TaskData
) : Function0<Unit> {
    override fun invoke() {
        // Both holders start empty; the show consumer fills them with the animator and launched
        // job, and the cleanup consumer receives the same references.
        val pageRef = Ref.ObjectRef<Any?>()
        pageRef.element = null
        val tokenRef = Ref.ObjectRef<Any?>()
        tokenRef.element = null

        // Dismiss a guide that is still showing
        host.presenter.guide?.dismiss()
        val presenter = host.presenter
        val activity = host.activity
        val view = host.view

        val onClickListener = GuideClickListener(this)
        val onShowConsumer = LifecycleConsumer<Boolean>(this, pageRef, tokenRef)
        val onHideConsumer = GuideCleanupConsumer<Boolean>(pageRef, tokenRef)

        val guide = Guide.Builder().apply {
            setTargetView(view)
            setAlpha(0)

            // 8dp converted to pixels
            setHighlightCorner(
                (EventBroadcaster.displayMetrics(
                    byteArrayOf(), 193, AppComponentHolder.baseAppComponent.context.resources
                ).density * 8.0f + 0.5f).toInt()
            )
            // Padding uses the same 8dp value as the corner radius.
            setHighlightPadding(
                (EventBroadcaster.displayMetrics(
                    byteArrayOf(), 193, AppComponentHolder.baseAppComponent.context.resources
                ).density * 8.0f + 0.5f).toInt()
            )

            config.autoDismiss = false
            setOutsideTouchable(true)

            setOnVisibilityChangedListener(GuideVisibilityListener(onShowConsumer, onHideConsumer))
            setOnTargetClickListener(GuideTargetClickListener(onClickListener))
            addComponent(ImageComponent(R.drawable.quavilor_img_guide_click_2))
        }.createGuide(activity)
        guide.show(activity)
        // Kept so the next invoke or presenter.onCleared can dismiss this guide.
        presenter.guide = guide
    }
}
