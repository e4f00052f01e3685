/*
 * Shows a Lottie animation inside a container at a spot tied to a target view, and later detaches
 * it. showAt reads both views' window coordinates, turns them into container-relative offsets,
 * then builds, starts, sizes and adds the animation view. The view it returns is what
 * removeFromParent takes to detach it again.
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import app.di.AppComponentHolder
import app.text.SpanHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 动画覆盖层
 * 用于在指定View上显示Lottie动画
 */
class AnimationOverlay(
    private var assetFolder: String = StringDecoder.decode(byteArrayOf(), 27),
    private var animationFile: String = StringDecoder.decode(byteArrayOf(), 141),
    private var repeat: Boolean = true
) {
    
    /**
     * 在指定View上显示动画
     * @param container 动画容器
     * @param targetView 目标View
     * @param offsetX X轴偏移
     * @param offsetY Y轴偏移
     * @param sizeDp 动画尺寸（dp）
     * @return LottieAnimationView实例
     */
    fun showAt(
        container: ViewGroup,
        targetView: View,
        offsetX: Int,
        offsetY: Int,
        sizeDp: Float
    ): View {
        val containerLocation = IntArray(2)
        val targetLocation = IntArray(2)
        
        // Both positions are window coordinates, so subtracting them gives the offset inside the
        // container. A target at x=300 in a container at x=100 gives 200.
        container.getLocationInWindow(containerLocation)
        targetView.getLocationInWindow(targetLocation)
        
        // 创建Lottie动画视图
        val context = container.context
        val lottieAnimationView = LottieAnimationView(context).apply {
            setImageAssetsFolder(assetFolder)
            setAnimation(animationFile)
            if (repeat) {
                // Without repeat the repeat count is left unset, so Lottie's default applies.
                setRepeatCount(LottieDrawable.INFINITE)
            }
            playAnimation()
        }
        
        // 获取应用资源用于dp转px
        val width = (sizeDp * SpanHelper.metrics(byteArrayOf(), 193, AppComponentHolder.baseAppComponent.context().resources).density + 0.5f).toInt()
        // Width and height come from the same formula, so the view is always square. The +0.5
        // rounds the dp-to-px conversion: 30dp at density 2.5 gives 75.5, which truncates to 75.
        val height = (sizeDp * SpanHelper.metrics(byteArrayOf(), 193, AppComponentHolder.baseAppComponent.context().resources).density + 0.5f).toInt()
        
        // 计算动画位置（水平从目标View中心开始，垂直居中）
        var x = targetLocation[0].toFloat() - containerLocation[0] + targetView.width / 2 + offsetX
        // x puts the animation's left edge at the target's horizontal centre. y centres it
        // vertically by integer division: a 100px target and a 66px animation give (100-66)/2 =
        // 17px below the target's top, before offsetY is added.
        var y = targetLocation[1].toFloat() - containerLocation[1] + (targetView.height - height) / 2 + offsetY
        
        lottieAnimationView.x = x
        lottieAnimationView.y = y
        
        // 添加到容器
        container.addView(lottieAnimationView, ViewGroup.LayoutParams(width, height))
        
        return lottieAnimationView
    }
    
    /**
     * 移除动画
     * @param animationView 动画视图
     */
    fun removeFromParent(animationView: View?) {
        animationView?.let { view ->
            val parent = view.parent
            // A null view or a view with no ViewGroup parent is ignored, so calling this twice on
            // the same view does nothing the second time.
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }
}
