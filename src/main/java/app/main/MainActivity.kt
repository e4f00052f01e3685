/*
 * Hosts the main tabbed screen, a TabLayout and ViewPager pair driven by a lazily built
 * TabsManager whose tab list comes from ConfigStore entries matched against the items that
 * initView registers. A link URL taken from the launch intent is kept in dataUrl and routed only
 * when the first tab is inserted, while later URLs from onNewIntent are routed at once, either by
 * sending a local broadcast or by showing a dialog. A local broadcast receiver, registered at the
 * end of initView and removed in onDestroy, brings the screen forward and then opens another route
 * or selects a tab by number. refreshTabs and the tabs getter both read the shared ConfigStore
 * state, and AppProxy's foreground flag changes which tab is chosen and which entries are shown.
 */
package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.wifispeed.manager.GuideLifecycle
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.pipe.h5.H5Play
import com.wcpandroidvce.pkctsapple.R
import app.ads.cache.AppProxy
import app.ads.cache.EventBroadcaster
import app.battery.LifecycleTracker
import app.binding.constants.MainPage
import app.binding.tabs.TabBinding
import app.diagnostics.AppLog
import app.hub.config.ConfigStore
import app.lifecycle.tracker.recents.excludeIfBackground
import app.media.model.Tag
import app.nav.home.OverlayViewModel
import app.nav.home.OverlayViewModelFactory
import app.nav.home.PrimaryTabAction
import app.nav.home.SecondaryTabAction
import app.nav.tabs.DefaultPanelItem
import app.nav.tabs.ContactTab
import app.nav.tabs.HomeTab
import app.nav.tabs.NavTab700
import app.nav.tabs.ExtraPanelItem
import app.nav.tabs.NavTab300
import app.nav.tabs.SettingsTab
import app.nav.tabs.ProfileTab
import app.nav.tabs.PremiumPanelItem
import app.nav.tabs.NavTab200
import app.nav.tabs.SecondaryPanelItem
import app.nav.tabs.NavTab400
import app.nav.tabs.SecurityTab
import app.nav.tabs.HelpTab
import app.nav.tabs.FeedbackTab
import app.nav.tabs.NavTab500
import app.nav.tabs.NavTab101
import app.nav.tabs.NavTab1500
import app.nav.tabs.RestrictedPanelItem
import app.nav.tabs.NavTab800
import app.nav.tabs.ToolPanelItem
import app.nav.tabs.LogoutTab
import app.nav.tabs.ShareTab
import app.net.api.ApiHolder
import app.network.client.LaunchCoroutine as DbMonitorExecute
import app.store.message.TypedEntry
import app.store.messages.MessageStore
import app.sync.overlay.LotteryReporter
import app.tabs.ui.TabHelper
import app.tabs.ui.TabHost
import app.tabs.ui.TabToggleObserver
import app.codec.base64.Base64Decoder
import app.ui.databinding.BaseBindingActivity
import app.ui.databinding.UiStateViewModel
import app.ui.tabs.Constants
import app.ui.tabs.TabItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder

@Route(path = "/app/main")
class MainActivity : BaseBindingActivity(), TabHost, Tag, MainPage {

    /**
     * Built on first access of tabsManager, which happens in initView or in the receiver, so
     * construction waits until the activity is set up; the activity is passed both as the host
     * activity and as the TabHost.
     */
    private val tabsManagerLazy = lazy { TabsManager(this, this) }
    private val tabsManager: TabsManager get() = tabsManagerLazy.value

    /**
     * Stays true until the first non-null insertTab call, which is the only point where the URL
     * from the launch intent gets routed.
     */
    private var firstLaunch = true
    /**
     * String form of the current intent's data URI; null when the intent carries no data, and then
     * routeDataUrl does nothing.
     */
    private var dataUrl: String? = null

    /**
     * Ignores intents with no action; any other action is logged first, including one that matches
     * none of the branches below.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let { action ->
                AppLog.log(StringDecoder.decode(byteArrayOf(), 87), StringDecoder.decode(byteArrayOf(), 77) + action)
                // When the screen is not resumed, MainActivity is started again so it comes to the
                // front before the route or tab change below runs.
                if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                    startActivity(Intent(this@MainActivity, MainActivity::class.java))
                }
                when (action) {
                    // Several actions share a target here: this pair and the next two pairs each
                    // open the same route as their partner.
                    StringDecoder.decode(byteArrayOf(), 159) -> {
                        ARouter.getInstance().build(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 135)).navigation()
                    }

                    StringDecoder.decode(byteArrayOf(), 96) -> {
                        ARouter.getInstance().build(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 135)).navigation()
                    }

                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 55) -> {
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 247)).navigation()
                    }

                    StringDecoder.decode(byteArrayOf(), 178) -> {
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 247)).navigation()
                    }

                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 86) -> {
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 64)).navigation()
                    }

                    StringDecoder.decode(byteArrayOf(), 165) -> {
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 64)).navigation()
                    }

                    // The navigation result is cast to H5Play, and if it is not one, nothing
                    // further happens.
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 185) -> {
                        (ARouter.getInstance().build(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 190))
                            .navigation() as? H5Play)?.isPlayable(this@MainActivity)
                    }

                    StringDecoder.decode(byteArrayOf(), 244) -> {
                        // Numbers passed to selectTab are tab numbers of the same kind as the
                        // value refreshTabs reads from ConfigStore.
                        tabsManager.selectTab(4)
                    }

                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 14) -> {
                        tabsManager.selectTab(200)
                    }

                    StringDecoder.decode(byteArrayOf(), 28) -> {
                        tabsManager.selectTab(3)
                    }

                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 137) -> {
                        tabsManager.selectTab(300)
                    }

                    // Calls selectTab twice, with 100 and then 101, in that order.
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 201) -> {
                        tabsManager.selectTab(100)
                        tabsManager.selectTab(101)
                    }
                }
            }
        }
    }

    /**
     * Both getters cast binding to TabBinding, so the layout from layoutId must produce that
     * binding or access throws ClassCastException.
     */
    override val tabLayout: TabLayout get() = (binding as TabBinding).tabLayout
    override val viewPager: ViewPager get() = (binding as TabBinding).viewPager

    /**
     * refreshTabs casts viewModel to OverlayViewModel, so the type built here must stay that
     * class.
     */
    override fun createViewModel(): UiStateViewModel
        = ViewModelProvider(viewModelStore, OverlayViewModelFactory())[OverlayViewModel::class.java]

    /**
     * Only records dataUrl here; routing waits for the first insertTab so the tabs exist before a
     * broadcast or dialog is triggered.
     */
    override fun onCreateData(bundle: Bundle?) {
        val action = intent.data
        dataUrl = action?.toString()
        AppLog.log(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 240),
            StringDecoder.decode(byteArrayOf(), 210) + dataUrl + StringDecoder.decode(
                byteArrayOf(),
                48
            )
                    + bundle
        )
        excludeIfBackground(this)
        EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 203))
        // Any reason reported by the listener finishes this activity, whatever the reason string
        // is.
        KHReceiver(object : KHReceiver.Listener {
            override fun onReason(reason: String) {
                this@MainActivity.finish()
            }
        }).observeLifecycle(this)
        lifecycle.addObserver(GuideLifecycle.instanceLazy.value)
        // The coroutine runs in GlobalScope, so its lifetime is not bound to this activity's
        // lifecycle.
        ApiHolder.placeholder.let { excute ->
            GlobalScope.launch(
                block = DbMonitorExecute(
                    excute, null
                )
            )
        }
    }

    /**
     * Scans the tab titles, posts a message for matching ones, marks tab 4 as changed, then
     * selects the tab number held in ConfigStore.
     */
    override fun refreshTabs() {
        AppLog.log(StringDecoder.decode(byteArrayOf(), 249), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 115))
        (viewModel as OverlayViewModel).let {
            val viewPager = this.viewPager
            val tabLayout = this.tabLayout
            AppLog.log(StringDecoder.decode(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 188))
            for (p in 0 until tabLayout.tabCount) {
                // Titles are matched case-insensitively, and because of the else-if a title
                // containing both markers only posts the PrimaryTabAction entry, each entry keyed
                // with 1.
                tabLayout.getTabAt(p)?.text?.let {
                    if (it.contains(StringDecoder.decode(byteArrayOf(), 134), true)) {
                        MessageStore.getInstance().put2(
                            TypedEntry(
                                1,
                                PrimaryTabAction(this)
                            )
                        )
                    } else if (it.contains(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 80), true)) {
                        MessageStore.getInstance().put2(
                            TypedEntry(
                                1,
                                SecondaryTabAction(this)
                            )
                        )
                    }
                }
            }
        }
        TabHelper.notifyTabChanged(this, 4, true)
        // In the foreground the store's version is used and in the background its count; with no
        // store the value becomes -1. Example: version 3 while in the foreground selects tab 3.
        val store = ConfigStore.companion.store.store
        val version = store?.let {
            if (AppProxy.isAppForeground()) {
                it.version
            } else {
                it.count
            }
        } ?: run {
            AppLog.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 194))
            -1
        }
        // Negative values, including the -1 fallback, leave the current selection untouched.
        if (version >= 0) {
            tabsManager.selectTab(version)
        }
    }

    /**
     * Builds the tab list from ConfigStore entries, returning null when the store or its entry
     * list is missing or empty.
     */
    override val tabs: List<TabItem>? get() {
        val store = ConfigStore.companion.store
        val entries = store.store
        if (entries == null) {
            AppLog.log(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 112),
                StringDecoder.decode(byteArrayOf(), 71)
            )
            return null
        }
        val entryList = entries.entries
        if (entryList.isNullOrEmpty()) {
            AppLog.log(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 85),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 106)
            )
            return null
        }
        val result = ArrayList<TabItem>()
        for (entry in entryList) {
            // Entries with amount 1 are dropped while the app is in the foreground. Example:
            // entries of types 3 (amount 1) and 200 (amount 0) in the foreground give only the
            // type 200 item.
            if (entry.amount == 1 && AppProxy.isAppForeground()) continue
            // Types with no registered item are skipped; a found item is the registered instance
            // itself, so its label is overwritten in place with the entry name, or its eventName
            // when the name is null.
            store.entriesLazy.value[entry.type]?.let { item ->
                item.label = entry.name ?: item.eventName
                result.add(item)
            }
        }
        return result
    }

    /**
     * Runs per inserted tab; a null item is logged and then ignored, so it neither consumes
     * firstLaunch nor changes the status bar.
     */
    override fun insertTab(index: Int, item: TabItem?) {
        AppLog.log(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 116),
            StringDecoder.decode(byteArrayOf(), 14) + index + StringDecoder.decode(byteArrayOf(), 77) + item
        )
        item ?: return
        TabHelper.notifyTabChanged(this, item.type, false)
        if (firstLaunch) {
            firstLaunch = false
            routeDataUrl()
        }
        val cfg = ConfigStore.companion.store
        // reportEvent is called on the registered item of the same type, which can be a different
        // object from the item passed in.
        cfg.entriesLazy.value[item.type]?.let {
            it.reportEvent()
        }
        // The light status bar flag needs API 23; visible items get a fullscreen layout without
        // dark status bar icons, other items get dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            if (window != null) {
                window.decorView.systemUiVisibility =
                    if (item.isVisible()) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    /**
     * Replaces dataUrl and routes right away, because the first-launch path in insertTab has
     * already run; an intent without data clears dataUrl.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dataUrl = intent?.data?.toString()
        routeDataUrl()
    }

    /**
     * Pairs with the registration at the end of initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    /**
     * Checks the URL for markers in order with case-sensitive matching, and the first match wins;
     * the first three also set the LotteryReporter model before broadcasting, the fourth only
     * broadcasts, the fifth shows a dialog, and no match does nothing.
     */
    private fun routeDataUrl() {
        dataUrl?.let {
            AppLog.log(
                StringDecoder.decode(byteArrayOf(), 194),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 117) + it
            )
            if (it.contains(StringDecoder.decode(byteArrayOf(), 178), false)) {
                LotteryReporter.setModel(Model.LOTTERY)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(
                        Intent(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 130))
                    )
            } else if (it.contains(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 59), false)) {
                LotteryReporter.setModel(Model.PHRASE)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(
                        Intent(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 129))
                    )
            } else if (it.contains(StringDecoder.decode(byteArrayOf(), 200), false)) {
                LotteryReporter.setModel(Model.SCRATCH)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(
                        Intent(StringDecoder.decode(byteArrayOf(), 230))
                    )
            } else if (it.contains(StringDecoder.decode(byteArrayOf(), 3), false)) {
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(
                        Intent(StringDecoder.decode(byteArrayOf(), 77))
                    )
            } else if (it.contains(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 43), false)) {
                LifecycleTracker.instance.showAdDialog(this)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_main

    override fun initView() {
        // Makes the status bar transparent and draws content beneath it, and on API 28 and above
        // also into short-edge display cutouts.
        window.let {
            it.statusBarColor = 0
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.attributes = it.attributes.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
            }
        }

        // Set before the tabs are built so the tab views use this text size and color.
        Constants.bottomTextSize = 12f
        Constants.kitsBottomTextRes = R.color.bottom_tab_text

        // Keeps five pages on each side of the current one alive instead of recreating them.
        viewPager.offscreenPageLimit = 5

        // Must run before tabsManager.refreshTabs, because the tabs getter and insertTab only find
        // items registered here when looking up by type.
        ConfigStore.companion.store.register(DefaultPanelItem())
        ConfigStore.companion.store.register(ContactTab())
        ConfigStore.companion.store.register(HomeTab())
        ConfigStore.companion.store.register(NavTab700())
        ConfigStore.companion.store.register(ExtraPanelItem())
        ConfigStore.companion.store.register(NavTab300())
        ConfigStore.companion.store.register(SettingsTab())
        ConfigStore.companion.store.register(ProfileTab())
        ConfigStore.companion.store.register(PremiumPanelItem())
        ConfigStore.companion.store.register(NavTab200())
        ConfigStore.companion.store.register(SecondaryPanelItem())
        ConfigStore.companion.store.register(NavTab400())
        ConfigStore.companion.store.register(SecurityTab())
        ConfigStore.companion.store.register(HelpTab())
        ConfigStore.companion.store.register(FeedbackTab())
        ConfigStore.companion.store.register(NavTab500())
        ConfigStore.companion.store.register(NavTab1500())
        ConfigStore.companion.store.register(ShareTab())
        ConfigStore.companion.store.register(NavTab101())
        ConfigStore.companion.store.register(RestrictedPanelItem())
        ConfigStore.companion.store.register(NavTab800())
        ConfigStore.companion.store.register(ToolPanelItem())
        ConfigStore.companion.store.register(LogoutTab())

        // Hooks the selection listener, links the TabLayout to the ViewPager, builds the tabs,
        // then ties TabsManager to AppProxy's ready state and to the activity lifecycle.
        tabsManager.let {
            it.tabView.tabLayout.addOnTabSelectedListener(it.tabSelectedListener)
            it.tabView.tabLayout.setupWithViewPager(it.tabView.viewPager)
            it.refreshTabs()
            AppProxy.readyObservable.observe(it.activity, TabToggleObserver(it))
            it.activity.lifecycle.addObserver(it)
        }

        // Registered last, once the tabs exist, so broadcasts that select a tab have tabs to act
        // on; twelve actions are accepted.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(actionReceiver, IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), 33))
                addAction(StringDecoder.decode(byteArrayOf(), 153))
                addAction(StringDecoder.decode(byteArrayOf(), 196))
                addAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 163))
                addAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 58))
                addAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 4))
                addAction(StringDecoder.decode(byteArrayOf(), 237))
                addAction(StringDecoder.decode(byteArrayOf(), 149))
                addAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 217))
                addAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 165))
                addAction(StringDecoder.decode(byteArrayOf(), 133))
                addAction(StringDecoder.decode(byteArrayOf(), 99))
            })
    }

    companion object {
        /**
         * Runs one decode call when the companion object is first initialized and discards the
         * result.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 172)
        }
    }
}
