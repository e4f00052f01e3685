package app.graphics.drawable.dsl

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/** Builds a shape drawable: its shape, solid colour (a colour string) and corner radius in dp. */
class DrawableBuilder {
    private val drawable = GradientDrawable()

    fun setShape(shape: Shape) = apply { drawable.shape = shape.value }

    fun setSolidColor(color: String) = apply { drawable.setColor(Color.parseColor(color)) }

    fun setCornerRadius(dp: Float) = apply {
        drawable.cornerRadius = dp * android.content.res.Resources.getSystem().displayMetrics.density
    }

    fun build(): Drawable = drawable
}
