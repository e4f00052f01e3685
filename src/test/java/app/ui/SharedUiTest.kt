package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bridge.live.FactorHolder
import app.text.link.WelcomeConfirmDialog
import app.text.link.WelcomeDialogFragment
import app.ui.base.BaseLoadingFragment
import app.media.model.ResultCallback
import app.permission.request.PermissionRequester
import app.ui.textscale.TextScaleDialog
import com.wcpandroidvce.pkctsapple.R
import com.tz.gg.kits.textscale.TextScaleTextView
import com.vellafen.baselib.view.loading.LoadingDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import ui.permission.PermissionGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.view.LayoutInflater
import android.widget.TextView
import app.tabs.ui.factory.TabItemView
import com.mc.cpyr.guide.view.AutoScaleTextView
import com.vellafen.baselib.view.textView.QueueTextView
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView
import org.robolectric.annotation.GraphicsMode
import com.vellafen.apiimpl.news.widget.NewsTabView
import com.vellafen.module.wifi.widget.FloatCountdownView

@RunWith(RobolectricTestRunner::class)
class SharedUiTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager

    @Test
    fun textScaleDialogSeekBarChangesTheAppTextScale() {
        val text = TextScaleTextView(activity)
        activity.addContentView(text, android.view.ViewGroup.LayoutParams(-2, -2))
        val base = text.textSize
        val dialog = TextScaleDialog()
        dialog.show(fm, null)
        fm.executePendingTransactions()

        dialog.binding.seekBar.progress = 2
        assertEquals(1.3f, FactorHolder.liveFactor().liveData.value)
        assertEquals(base * 1.3f, text.textSize, 0.01f)
        dialog.binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
        assertEquals(1.3f, FactorHolder.liveFactor().liveData.value)
    }

    @Test
    fun welcomeAndConsentDialogsAskedByThePermissionRequesterAcceptAndDecline() {
        val answers = mutableListOf<Boolean>()
        fun click(id: Int) {
            fm.executePendingTransactions()
            fm.fragments.last().requireView().findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            fm.executePendingTransactions()
        }
        // declined, then confirmed in the consent dialog: asked again, and accepted
        PermissionRequester.requestWithRationale(activity, ResultCallback { answers += it })
        click(R.id.btn_disagree)
        assertTrue(fm.fragments.last() is WelcomeConfirmDialog)
        click(R.id.btn_confirm)
        assertTrue(fm.fragments.last() is WelcomeDialogFragment)
        click(R.id.btn_agree)
        // declined twice: the consent dialog's cancel ends the asking
        PermissionRequester.requestWithRationale(activity, ResultCallback { answers += it })
        click(R.id.btn_disagree)
        click(R.id.btn_cancel)
        assertEquals(listOf(false, true, true), answers)
        assertTrue(fm.fragments.none { it is WelcomeDialogFragment || it is WelcomeConfirmDialog })
    }

    @Test
    fun permissionGuideClosesOnTap() {
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        guide.emptyView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(guide.isFinishing)
    }

    class Page : BaseLoadingFragment() {
        override val layoutRes = android.R.layout.simple_list_item_1
        override fun initView() {}
        override fun initData() = showLoading("loading")
    }

    @Test
    fun loadingFragmentShowsItsDialogWhenFirstVisibleAndHidesIt() {
        val shown = Page()
        fm.beginTransaction().add(android.R.id.content, shown).commitNow()
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(dialog.isShowing)
        assertEquals("loading", dialog.textView!!.text.toString())
        shown.hideLoading()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tabBadgeCountSetBeforeTheTabIsShownAppearsOnIt() {
        val tab = TabItemView(activity).apply { setBadge(3) }
        activity.setContentView(tab)
        val count = tab.findViewById<TextView>(R.id.badge_text)
        assertEquals(View.VISIBLE, count.visibility)
        assertEquals("3", count.text.toString())
    }

    @Test
    fun autoScaleTextKeepsItsSizeWhenTheTextFits() {
        val view = AutoScaleTextView(activity)
        val size = view.textSize
        view.fitTextSize("a", 1000)
        assertEquals(size, view.textSize)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun autoScaleTextShrinksATooWideTextUntilItFits() {
        val view = AutoScaleTextView(activity)
        val text = "a line far too long for the narrow space it is given"
        view.fitTextSize(text, 120)
        assertTrue(view.textSize > 0f && view.paint.measureText(text) <= 120f)
    }

    @Test
    fun floatingMoneyStopsBobbingWhenItIsTakenOff() {
        val money = SuspenseMoneyView(activity)
        activity.setContentView(money)
        (money.parent as android.view.ViewGroup).removeView(money)
        assertTrue(money.translationYAnim!!.isPaused)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newsTabTurnsBoldWhenSelectedAndBackWhenDeselected() {
        val tab = NewsTabView(activity)
        tab.isSelected = true
        assertTrue(tab.typeface.isBold)
        tab.isSelected = false
        assertFalse(tab.typeface.isBold)
    }

    @Test
    fun countdownStartedAgainStopsItsEarlierTicker() {
        val view = FloatCountdownView(activity)
        view.startCountdown(5000)
        val first = view.countdownDisposable!!
        view.startCountdown(5000)
        assertTrue(first.isDisposed)
        view.countdownDisposable!!.dispose()
    }

    @Test
    fun queueTextInflatedFromALayoutTakesItsTexts() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.first_text, "first").build()
        val view = LayoutInflater.from(activity).createView(QueueTextView::class.java.name, null, attrs) as QueueTextView
        assertEquals("first", view.firstTextView.text.toString())
    }
}
