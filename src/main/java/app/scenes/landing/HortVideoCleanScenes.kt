/*
 * Defines a landing scene that reuses the parent short-video scene and changes three things. It
 * adds four style IDs to the parent's list, builds its own scene configuration tagged with the
 * WIFI category, and supplies its own warning icon.
 */
package app.scenes.landing

import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.media.config.SceneInfo
import app.text.codec.bytes.core.ByteStrings
import com.vellafen.peldenia.entity.SceneCategory
import StringDecryptor.StringDecryptor.StringDecoder

class HortVideoCleanScenes : ShortVideoCleanScenes() {

    /**
     * Keeps every style ID the parent returns and appends 5, 1, 10 and 16 in that order. A parent
     * list of [3] becomes [3, 5, 1, 10, 16].
     */
    override fun getStyleIds(): MutableList<Int> {
        val styleIds = super.getStyleIds()
        styleIds.addAll(listOf(5, 1, 10, 16))
        return styleIds
    }

    /**
     * Replaces the parent configuration completely rather than extending it. The first argument is
     * 5, and the category is SceneCategory.WIFI.
     */
    override fun createConfig(): SceneInfo {
        return SceneInfo(
            5,
            StringDecoder.decode(byteArrayOf(), 99),
            StringDecoder.decode(byteArrayOf(), 177),
            ByteStrings.decode(byteArrayOf(), 22),
            "",
            StringDecoder.decode(byteArrayOf(), 139),
            StringDecoder.decode(byteArrayOf(), 13),
            ByteStrings.decode(byteArrayOf(), 34),
            ByteStrings.decode(byteArrayOf(), 235),
            SceneCategory.WIFI,
            StringDecoder.decode(byteArrayOf(), 252)
        )
    }

    override fun getWarningIconRes(): Int = AppIcons.ic_hortvideo_function
}
