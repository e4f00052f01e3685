/*
 * Decides whether to show a popup from how many records a battery-scene database holds for the
 * last 30 minutes, and gives BasePopup its title, config, three actions and preview fragment.
 * checkPopupEligibility reads the current BatteryMonitor state, counts records on the IO
 * dispatcher, and at 10 or more stores the count as icon text and clears the table. The DAO is
 * reached through two chained lazies, so the database opens only on first use.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.battery.BatteryMonitor
import app.cache.pages.DrawableIds
import app.core.di.AppComponentHolder
import app.db.dao2.ItemDao
import app.db.dao2.NamedAction
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.diagnostics.ProcessUtils
import app.finger.fragment.listener.ScenePreviewFragment
import app.media.model.BiCallback
import app.media.model.ResultCallback2
import app.news.BasePopup
import app.textscale.log.ScaleLog
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.codec.base64.Base64Decoder

class HttpUtils : BasePopup() {

    /**
     * Reads providerLazy when first evaluated, so this must not be read before construction
     * finishes, since providerLazy is declared after it.
     */
    private val databaseLazy: Lazy<ItemDao> = lazy {
        providerLazy.value.itemDao()
    }

    /**
     * Uses the default synchronized lazy mode, so concurrent first reads get one database
     * instance.
     */
    private val providerLazy: Lazy<ScenesBatteryDatabase> = lazy(
        BatteryDatabaseProvider
    )

    override val titleResId: Int
        get() = DrawableIds.news_tp__pop_danliangxj

    override fun buildSections(): ShortcutGroup = ShortcutGroup(
        title = StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 171),
        descriptions = "",
        actions = ArrayList<NamedAction>().apply {
            add(
                NamedAction(
                    label = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 179)
                ) {
                    // Empties the same table whose count gates the popup, so the next eligibility
                    // check starts from zero.
                    databaseLazy.value.clearAll()
                    true
                }
            )
            add(
                NamedAction(
                    label = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 79)
                ) {
                    ProcessUtils.killBackgroundApps()
                    // Since delay suspends, this action block runs as a suspend lambda; it pauses
                    // 700 ms before reporting success.
                    delay(700)
                    true
                }
            )
            add(
                NamedAction(
                    label = StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 122)
                ) {
                    delay(700)
                    true
                }
            )
        }
    )

    /**
     * Arguments are positional, so their order must match Token's constructor; index and tag are
     * then set on the new instance.
     */
    override fun createConfig(): Token = Token(
        8,
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 194),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 14),
        "",
        StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 126),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 162),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 231),
        StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 167),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 127)
    ).apply {
        index = 23
        tag = ""
    }

    override fun createFragment(callback: BiCallback<Fragment, Boolean>): Fragment =
        ScenePreviewFragment.newInstance(
            FragmentCallbackAdapter(callback)
        )

    /**
     * 入口条件:
     *   在 IO 线程取得最近 30 分钟的计数.
     *   计数 < 10 → 不展示
     *   计数 >= 10 → 计数写入 iconText, 清空记录后展示
     */
    override suspend fun checkPopupEligibility(input: Any?): Boolean {
        // The state is read once, so a change during the query is not seen.
        var scenesBatteryManager = BatteryMonitor.state.value

        var now = System.currentTimeMillis()
        // 30 分钟前
        var now_threshold = now - 1800000
        val jobValue = withContext(Dispatchers.IO) {
            databaseLazy.value.countBetween(now, scenesBatteryManager, now_threshold)
        }

        ScaleLog.logWarning(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 176),
            StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 65) + jobValue
        )

        // A count of 9 returns false and keeps the records; a count of 12 sets iconText to "12"
        // and clears them.
        return if (jobValue < 10) {
            false
        } else {
            config().iconText = jobValue.toString()
            databaseLazy.value.clearAll()
            true
        }
    }

    /** ScenesBatteryDatabase 单例惰性提供者 */
    private object BatteryDatabaseProvider : () -> ScenesBatteryDatabase {
        override fun invoke(): ScenesBatteryDatabase {
            return ScenesBatteryDatabase.getInstance(AppComponentHolder.baseAppComponent.application)
        }
    }

    /** 适配器：BiCallback<Fragment, Boolean> → ResultCallback2, 第三个参数不使用 */
    private class FragmentCallbackAdapter(
        private val callback: BiCallback<Fragment, Boolean>
    ) : ResultCallback2<Fragment, Boolean, Int> {
        /**
         * The Int argument is dropped; only the fragment and flag are passed on.
         */
        override fun onResult(fragment: Fragment, shouldDelete: Boolean, extra: Int) {
            callback.accept(fragment, shouldDelete)
        }
    }
}
