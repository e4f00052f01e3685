package com.wcpandroidvce.pkctsapple.app.ads

import ad.action.AdLoaderImpl
import ad.action.AdRegistry
import ad.callback.timeout.BaseAdController
import ad.request.param.AdSlot
import ad.request.param.ParamEntry
import ad.request.param.ParamList
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.text.link.WelcomeDialogFragment
import app.about.ad.AdDialogFragment
import app.about.feed.OpenFeedTask
import app.delegate.ActivityLifecycleTracker
import com.vellafen.openlib.ui.about.AboutFragment
import org.junit.Assert.assertFalse
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNotNull
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.model.AdEntry
import app.ad.session.AdManager
import app.media.model.ResultCallback
import app.sdk.vimedia.nat.AdListener
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.entity.AdStatus as LoadStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoadTest {

    private fun findAd(view: View): TextView? = when (view) {
        is TextView -> view.takeIf { it.text == "Ad" }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findAd(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun resetAds() {
        AdLoaderImpl.getInstance().value = null
        AdRegistry.getInstance().setConfig(null)
    }

    @Test
    fun fullScreenAdLoadsThroughTheLoaderShowsReportsClickAndClosesThePage() {
        // the ad config as the SDK would hand it over: one position
        AdRegistry.getInstance().setConfig(ParamList(mutableListOf(ParamEntry("native_full", "", "native_full"))))
        AdLoaderImpl.getInstance().value = AdManager() // as AdInitializer does at start (kept out: its preload fetch)
        val seen = mutableListOf<AdStatus>()
        val app = RuntimeEnvironment.getApplication()
        AdActivity.startActivity(app, AdActivity.AdInfo("native_full"), ResultCallback<AdEntry<AdSlot>> { seen += it.status })
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = controller.get()
        val ad = findAd(activity.binding.adContainer)!!
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END, AdStatus.SHOW_SUCCESS), seen.distinct())
        assertEquals(View.GONE, activity.binding.overlayView.visibility)

        (ad.parent as View).performClick() // a tap on the ad lands on its frame, the view the SDK registered
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdStatus.CLICK, seen.last())

        AdListener.instance().showListeners.keys.single().setStatusClosed() // the user closes the ad in the SDK's own view
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdStatus.CLOSE, seen.last())
        assertTrue(activity.isFinishing)
    }

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get().supportFragmentManager

    @Test
    fun aboutAdDialogLoadsItsAdThroughTheLoaderAndStopsAtTheFirstStatusHiddenLogPrefix() {
        AdRegistry.getInstance().setConfig(ParamList(mutableListOf(ParamEntry("native_full", "", "native_full"))))
        AdLoaderImpl.getInstance().value = AdManager()
        val error = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            AdDialogFragment.create(AdDialogFragment.AdDialogConfig("native_full", true, false, true), ResultCallback { }).show(host(), "ad")
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.className == "app.about.ad.AdStateConsumer" })
    }

    @Test
    fun aboutAdDialogWithoutAnAdNameClosesReportingAnError() {
        val seen = mutableListOf<AdStatus>()
        AdDialogFragment.create(AdDialogFragment.AdDialogConfig("", true, false, false), ResultCallback { seen += it.status }).show(host(), "ad")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.ERROR), seen)
    }

    @Test
    fun aboutFeedTaskKeepsThePagesOpenAndStopsAtTheHiddenProcessServiceName() {
        val about = AboutFragment()
        host().beginTransaction().add(about, "about").commitNow()
        var stop: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> stop = e }
        try {
            runCatching { OpenFeedTask(about).run(); shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { stop = it }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertFalse(ActivityLifecycleTracker.current().closeOnBackground)
        // it stops reading the app's process name: the activity-manager service name is a hidden string
        assertTrue(stop is NullPointerException && stop!!.stackTrace.any { it.className == "app.diagnostics.ProcessUtils" })
    }

    @Test
    fun agreeingInTheWelcomeDialogLetsTheStartupAdInitializerSetTheAdManager() {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts it from the manifest (Robolectric does not)
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val welcome = WelcomeDialogFragment.newInstance()
        welcome.show(fm, null)
        fm.executePendingTransactions()
        welcome.binding.btnAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(AdLoaderImpl.getInstance().value as? AdManager)
    }

    @Test
    fun eachAdStatusReachesTheControllerOnceButLoadEndEveryTime() {
        val seen = mutableListOf<LoadStatus>()
        val controller = object : BaseAdController() {
            override fun onTimeout() {}

            override fun reportStatus(status: LoadStatus, message: String) {
                seen += status
            }
        }
        listOf(LoadStatus.LOAD_SUCCESS, LoadStatus.LOAD_SUCCESS, LoadStatus.LOAD_END, LoadStatus.LOAD_END, LoadStatus.CLICK, LoadStatus.CLICK)
            .forEach { controller.dispatchStatus(it) }
        assertEquals(listOf(LoadStatus.LOAD_SUCCESS, LoadStatus.LOAD_END, LoadStatus.LOAD_END, LoadStatus.CLICK), seen)
    }

    @Test
    fun adWrapperInScaleModeMeasuresBeforeItsAdViewIsAdded() {
        val wrapper = AdContainerLayout(RuntimeEnvironment.getApplication()).apply { mode = 4; contentWidth = 300; contentHeight = 150 }
        wrapper.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(600, wrapper.measuredWidth)
    }
}
