/*
 * Supplies a fixed set of eight tool entries, keyed by the codes 111 through 811 in steps of 100,
 * and maps each code to its drawable icon. The entries are rebuilt on every load, and saving
 * stores nothing and returns false.
 */
package app.tools.scene.data

import app.codec.base64.Base64Decoder
import app.tools.R
import app.torch.data.model.StatusEntry
import app.torch.data.EntryRepository

class ToolsDataSource : EntryRepository {

    companion object {
        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 31)
        }
    }

    /**
     * Returns a new mutable list on each call, so callers may change it without affecting later
     * loads.
     */
    override suspend fun loadEntries(): MutableList<StatusEntry> {
        val dataList = ArrayList<StatusEntry>()
        dataList.add(StatusEntry(111))
        dataList.add(StatusEntry(211))
        dataList.add(StatusEntry(311))
        dataList.add(StatusEntry(411))
        dataList.add(StatusEntry(511))
        dataList.add(StatusEntry(611))
        dataList.add(StatusEntry(711))
        dataList.add(StatusEntry(811))
        return dataList
    }

    override suspend fun saveEntries(entries: List<StatusEntry>): Boolean {
        return false
    }

    override fun resolveIndex(mIndex: Int): Int {
        // Unknown codes fall back to the weather icon, the same icon as code 111. For example, 911
        // yields the weather drawable.
        return when (mIndex) {
            111 -> R.drawable.cleanup_icon_tools_weather
            211 -> R.drawable.cleanup_icon_tools_calendar
            311 -> R.drawable.cleanup_icon_tools_flow
            411 -> R.drawable.cleanup_icon_tools_parameter
            511 -> R.drawable.cleanup_icon_tools_flashlight_open
            611 -> R.drawable.cleanup_icon_tools_font
            711 -> R.drawable.cleanup_icon_tools_alarm
            811 -> R.drawable.cleanup_icon_tools_album
            else -> R.drawable.cleanup_icon_tools_weather
        }
    }

}
