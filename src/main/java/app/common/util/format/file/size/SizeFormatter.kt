package app.common.util.format.file.size

import app.framework.core.base.util.format.SizeFormatter as ByteFormatter
import java.text.DateFormat
import java.util.Date

/** Time and size texts of the gallery preview's caption. */
class SizeFormatter private constructor() {
    fun formatTime(time: Long): String = DateFormat.getDateTimeInstance().format(Date(time))

    fun formatSize(size: Long): String = ByteFormatter.formatNumber(size) + ByteFormatter.formatUnit(size)

    companion object {
        val instance by lazy { SizeFormatter() }
    }
}
