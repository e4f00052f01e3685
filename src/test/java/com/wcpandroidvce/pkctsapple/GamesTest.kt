package com.wcpandroidvce.pkctsapple

import android.app.Activity
import android.content.Intent
import android.os.Looper
import StringDecryptor.StringDecryptor.StringDecoder
import app.media.config.DataBundle
import app.mirorio.envelope.EnvelopeActivity
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.WifiSavingScene
import app.wifiap.binding.SceneAnimFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.network.model.NetworkStateReceiver
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import lottery.ad.listener.LotteryTypeListener
import lottery.ad.model.AdConfig
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.layout.model.Label
import app.layout.model.TagEntry
import game.phrase.adapter.PhraseAdapter
import game.phrase.adapter.PhraseAnswerAdapter

/** Games: the phrase and scratch-card hosts stop where their hidden fragment routes stop; so does the phrase database; the envelope at the scenes hidden colour. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private fun openRoute(path: String) {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(postcard.destination as Class<Activity>, Intent(app, postcard.destination)).setup()
    }

    @Test
    fun gameHostsStopAtTheirHiddenFragmentRoutes() {
        assertThrows(HandlerException::class.java) { openRoute("/phrase/main") }
        assertThrows(HandlerException::class.java) { openRoute("/mirorio/pages/main") }
    }

    @Test
    fun phraseDatabaseStopsAtItsHiddenName() {
        assertThrows(IllegalArgumentException::class.java) { PhraseDatabase.get }
    }

    @Test
    fun envelopeStartsLoadingAndStopsAtTheScenesHiddenColour() {
        ScenesManager.getInstance().scenes[13] = WifiSavingScene()
        val intent = Intent(RuntimeEnvironment.getApplication(), EnvelopeActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 253), DataBundle(13, null, null, null, null))
        val controller = Robolectric.buildActivity(EnvelopeActivity::class.java, intent).create()
        val error = assertThrows(RuntimeException::class.java) { controller.start().resume(); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(error.stackTrace.any { it.className == SceneAnimFragment::class.java.name && it.methodName == "initView" })
        val model = ViewModelProvider(controller.get())[ScenesViewModel::class.java]
        assertEquals(true, model.loadingStarted.value)
    }

    private fun lotteryView(connected: Boolean): LotteryView {
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        NetworkStateReceiver().handleNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return LotteryView(activity).also { activity.setContentView(it) }
    }

    @Test
    fun drawIsRefusedOfflineAndWithoutChances() {
        val offline = lotteryView(false)
        offline.binding.clickTarget.performClick()
        assertEquals(offline.context.getString(R.string.network_cnn_err), ShadowToast.getTextOfLatestToast())
        val noChances = lotteryView(true)
        noChances.binding.clickTarget.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(View.GONE, noChances.binding.resultView.visibility)
    }

    @Test
    fun drawWithChancesLandsOnTheDrawnSegment() {
        val view = lotteryView(true)
        var landed: LotteryType? = null
        view.setLotteryAnimListener(object : LotteryTypeListener {
            override fun onTypeSelected(type: LotteryType) { landed = type }
            override fun onTypeReset(type: LotteryType) {}
        })
        view.setLotteryNum(3)
        view.binding.clickTarget.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val stop = mapOf(LotteryType.GOLD to 270f, LotteryType.RED_PACKET to 315f, LotteryType.GIFT_BAG to 180f)
        assertEquals(stop[landed], view.progress)
        assertEquals(View.VISIBLE, view.binding.resultView.visibility)
    }

    @Test
    fun stageRewardButtonIsTakenOnce() {
        val view = lotteryView(true)
        var taken = -1
        view.setItemAdapterOnClickListener { taken = it }
        view.setStageItemData(listOf(AdConfig.AdSlot(1, 5, 5, true), AdConfig.AdSlot(2, 3, 10, false)))
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val button = view.binding.stageList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lottery_small_red_packet_btn)
        button.performClick()
        assertEquals(0, taken)
        assertFalse(view.stageItems[0].enabled)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.binding.stageList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lottery_small_red_packet_btn).isEnabled)
    }

    private fun list(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            activity.setContentView(it)
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1920)
        }
    }

    @Test
    fun phraseBoardShowsSolvedHintsAndAnswersReportTheirLabel() {
        val solved = TagEntry("a", enabled = true).apply { hint = "h" }
        val board = list(PhraseAdapter(listOf(TagEntry("b"), solved, TagEntry(""))))
        fun text(i: Int) = board.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.item_phrase_tv)
        assertEquals("b", text(0).text.toString())
        assertEquals("h", text(1).text.toString())
        assertEquals(View.GONE, text(2).visibility)

        val answers = PhraseAnswerAdapter(listOf(Label(text = "x"), Label(text = "y")))
        var picked: Label? = null
        answers.listener = object : PhraseAnswerAdapter.OnAnswerClickListener {
            override fun onAnswerClick(v: View, position: Int, label: Label?) { picked = label }
        }
        list(answers).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("y", picked!!.text)
        assertEquals(1, picked!!.priority)
    }
}
