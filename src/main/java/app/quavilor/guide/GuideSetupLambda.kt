/*
 * Builds and shows a spotlight guide over viewModel.view, then stores it in presenter.guide.
 * GuideDismissClickHandler and dismissGuideAfterDelay later dismiss it from there. The show and
 * close consumers share one animator ref, so the animation started on one visibility change can be
 * stopped on the other.
 */
package app.quavilor.guide

import app.base.core.BaseApp
import app.codec.helper.CodecHelper
import app.quavilor.R
import app.quavilor.component.ClickComponent
import app.quavilor.component.ImageComponent
import app.quavilor.widget.GuideClickListener
import app.quavilor.widget.GuideVisibilityListener
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideSetupLambda(val viewModel: GuideShowAction) : () -> Unit {

    override fun invoke() {
        // A fresh ref for each call, so a later guide never touches the animator of an earlier
        // one.
        val viewRef = Ref.ObjectRef<BaseAnimator?>().apply {
            element = null
        }
        // The old guide is closed before presenter.guide is overwritten at the end; otherwise two
        // guides would stay on screen and only the new one could be reached.
        viewModel.presenter.guide?.dismiss()
        val listener = viewModel.presenter
        val activity = viewModel.activity
        val view = viewModel.view
        val clickListener = ViewTimeClickListener(this)
        val dismissClickListener = GuideDismissClickHandler(this)
        val showConsumer = GuideSearchConsumer<Boolean>(this, viewRef)
        val dismissConsumer = AnimatorCloseConsumer<Boolean>(viewRef)
        val guide = Guide.Builder().let {
            it.setTarget(view)
            it.setRadius(178)
            // 8dp 转换为 px
            val resources = BaseApp.baseAppComponent.context.resources
            // Rounds dp to px: with density 2.75, 8 × 2.75 + 0.5 = 22.5, which truncates to 22.
            it.setPaddingLeft((CodecHelper.resolveMetrics(byteArrayOf(), 193, resources).density * 8f + 0.5f).toInt())
            val rightResources = BaseApp.baseAppComponent.context.resources
            it.setPaddingRight((CodecHelper.resolveMetrics(byteArrayOf(), 193, rightResources).density * 8f + 0.5f).toInt())
            it.config.cancelable = false
            it.setOutside(false)
            it.setOnVisibilityChangedListener(GuideVisibilityListener(showConsumer, dismissConsumer))
            // The target click runs ViewTimeClickListener first, which forwards the click to the
            // real view, and then ClickHandler.
            it.setOnTargetClickListener(GuideClickListener(clickListener, ClickHandler))
            it.addComponent(ImageComponent(R.drawable.quavilor_img_guide_click_1))
            it.addComponent(ClickComponent(dismissClickListener))
            it.build(activity)
        }.run {
            // Shows the guide and returns the same instance, so the assignment below stores a
            // guide that is already on screen.
            this.show(activity)
            this
        }
        listener.guide = guide
    }
}
