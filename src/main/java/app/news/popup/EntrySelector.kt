package app.news.popup

import app.news.main.feature.store.local.PopupRepository
import app.util.text.codec.impl.ByteCodec

class EntrySelector(
    private val homePage: ResponseBody2,
    private val targetName: String
) {

    suspend fun select(): Boolean {
        val appList = PopupRepository.getShortcuts()
        val app = appList.firstOrNull { it.label == targetName } ?: return false

        homePage.selectedShortcut.set(app)

        val tag = app.packageName + ByteCodec.decodeAndDecrypt(byteArrayOf(), 182)
        homePage.getPageView().showTip(tag)

        return true
    }
}
