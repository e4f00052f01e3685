package app.net.api.select

import model.entry.Detail

object ValueSelector {
    /** The detail's path: its mode, or its extra when the mode is empty. */
    fun pickNonEmpty(detail: Detail): String? = detail.mode?.takeIf { it.isNotEmpty() } ?: detail.extra
}
