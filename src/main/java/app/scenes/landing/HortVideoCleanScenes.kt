package app.scenes.landing

import app.scenes.core.AppIcons
import app.media.config.SceneInfo
import app.text.codec.bytes.core.ByteStrings
import com.vellafen.peldenia.entity.SceneCategory
import StringDecryptor.StringDecryptor.StringDecoder

class HortVideoCleanScenes : ShortVideoCleanScenes() {

    override fun getStyleIds(): MutableList<Int> {
        val styleIds = super.getStyleIds()
        styleIds.addAll(listOf(5, 1, 10, 16))
        return styleIds
    }

    override fun createConfig(): SceneInfo {
        return SceneInfo(
            sceneId = 5,
            sceneTitle = StringDecoder.decode(byteArrayOf(), 99),
            sceneSubTitle = StringDecoder.decode(byteArrayOf(), 177),
            buttonText = ByteStrings.decode(byteArrayOf(), 22),
            pageTitle = "",
            pageSubTitle = StringDecoder.decode(byteArrayOf(), 139),
            checkListTitle = StringDecoder.decode(byteArrayOf(), 13),
            scanCompletedTips = ByteStrings.decode(byteArrayOf(), 34),
            scanNoItemsTips = ByteStrings.decode(byteArrayOf(), 235),
            sceneCategory = SceneCategory.WIFI,
            categoryTitle = StringDecoder.decode(byteArrayOf(), 252)
        )
    }

    override fun getWarningIconRes(): Int = AppIcons.ic_hortvideo_function
}
