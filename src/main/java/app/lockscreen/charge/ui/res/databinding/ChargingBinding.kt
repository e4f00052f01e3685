package app.lockscreen.charge.ui.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import app.ui.clock.ClockWidget
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

class ChargingBinding(root: View) : PlainBinding(root) {
    @JvmField
    val LottieView: LottieAnimationView = root.findViewById(R.id.lottieView)

    @JvmField
    val ChargeIcon: ImageView = root.findViewById(R.id.chargeIcon)

    @JvmField
    val ChargeText: TextView = root.findViewById(R.id.chargeText)

    @JvmField
    val percentText: TextView = root.findViewById(R.id.percentText)

    @JvmField
    val progressAnimation: LottieAnimationView = root.findViewById(R.id.progressAnimation)

    @JvmField
    var viewModel: ClockWidget? = null

    fun setViewModel(model: ClockWidget?) {
        viewModel = model
    }

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ChargingBinding =
            ChargingBinding(inflateRoot(inflater, R.layout.charging, parent, attach))
    }
}
