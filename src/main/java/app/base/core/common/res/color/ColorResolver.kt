package app.base.core.common.res.color

import androidx.core.content.ContextCompat
import app.di.baseAppComponent

object ColorResolver {
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(baseAppComponent.context, colorRes)
}
