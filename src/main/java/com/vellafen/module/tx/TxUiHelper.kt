package com.vellafen.module.tx

import android.text.SpannableStringBuilder
import app.framework.core.base.util.format.SizeFormatter
import com.vellafen.peldenia.manager.scenes.ScenesManager

/** The messenger clean page's header: its animation and tip per clean type, and its size texts. */
object TxUiHelper {
    class UiConfig(val imageFolder: String?, val animationFile: String?, val description: String?)

    enum class SizeLevel { EMPTY, NORMAL, LARGE }

    enum class GRADE { Perfect, Health, Warn }

    /** The scene's animation and description, for the scene of [type]. */
    fun getUiConfig(type: Int): UiConfig? = ScenesManager.getInstance().findScene(type)?.let {
        val animation = it.getAnimation()
        UiConfig(animation?.name, animation?.path, it.config.desc)
    }

    /** No junk, some, or above 20 MiB. */
    fun sizeLevel(size: Long): SizeLevel = when {
        size <= 0L -> SizeLevel.EMPTY
        size < 20971520L -> SizeLevel.NORMAL
        else -> SizeLevel.LARGE
    }

    /** The size cleaned so far, then the size left. */
    fun formatSizeChange(cleaned: Long, size: Long): CharSequence =
        SpannableStringBuilder().also { appendSize(it, cleaned) }.append('/').also { appendSize(it, size) }

    fun appendSize(builder: SpannableStringBuilder, size: Long): SpannableStringBuilder =
        builder.append(SizeFormatter.formatNumber(size)).append(SizeFormatter.formatUnit(size))
}
