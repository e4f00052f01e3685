/*
 * Keeps a tab strip and its pager in step with the tab list exposed by TabHost, and shows badges
 * on those tabs. refreshTabs builds or reuses a fragment for each selectable tab, drops tabs that
 * end up without one, feeds the rest to the lazily created TabPagerAdapter, then gives each
 * TabLayout tab its label and a custom view. Local broadcasts, received between the ON_CREATE and
 * ON_DESTROY lifecycle callbacks, set a count or a plain badge on the tab whose type they name.
 * Tab lookups by position or type go through adapter.items, so they match the list passed to the
 * last update.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import common.core.util.delegate.LazyFactory
import app.textscale.log.ScaleLog
import app.tabs.ui.TabHost
import app.tabs.ui.TabHelper as TabUtils
import app.ui.tabs.adapter.TabPagerAdapter
import app.tabs.ui.factory.BadgeTarget
import app.tabs.ui.factory.TabFactories
import app.codec.text.BuilderDecoder
import app.codec.bytes.string.decode.ByteStringDecoder
import app.core.ui.page.ViewCompat as ScaleActivity
import app.util.cipher.StringCipher

/**
 * The lifecycle callbacks below run only once this observer has been added to a Lifecycle.
 */
class TabsManager(val activity: ScaleActivity, val tabView: TabHost) :
    LifecycleObserver {

    /**
     * The adapter, and with it the activity's supportFragmentManager, is only touched on first
     * access through adapter, not when the manager is built.
     */
    val adapterLazy = LazyFactory.create {
        TabPagerAdapter(activity.supportFragmentManager)
    }

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // Reads adapter.items at the TabLayout position, so positions in the strip must
                // match the adapter's item order.
                tabView.insertTab(it.position, adapter.items[it.position])
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored.
            intent ?: return
            val action = intent.action
            ScaleLog.debug(
                    StringCipher.decode(byteArrayOf(), 237),
                    StringCipher.decode(byteArrayOf(), 238) + action
            )
            when (action) {
                ByteStringDecoder.decode(byteArrayOf(), 38) -> {
                    // A missing type extra yields -1, which is then looked up like any other type.
                    val badgeType = intent.getIntExtra(
                            ByteStringDecoder.decode(byteArrayOf(), 41),
                            -1
                    )
                    val hasBadge =
                            intent.getBooleanExtra(
                                    StringCipher.decode(byteArrayOf(), 111),
                                    false
                            )
                    val count =
                            intent.getIntExtra(StringCipher.decode(byteArrayOf(), 217), -1)
                    ScaleLog.debug(
                            StringCipher.decode(byteArrayOf(), 143),
                            ByteStringDecoder.decode(byteArrayOf(), 89) + hasBadge +
                                    StringCipher.decode(byteArrayOf(), 246) + count
                    )
                    // A positive count wins over the boolean flag: count 3 puts a numeric badge of
                    // 3 on the tab, while a missing count (-1) or 0 falls through to
                    // setBadge(hasBadge).
                    if (count > 0) {
                        val tab = TabUtils.getTabByType(tabView.tabLayout, adapter.items, badgeType)
                        if (tab == null) {
                            ScaleLog.debug(
                                    StringCipher.decode(byteArrayOf(), 124),
                                    ByteStringDecoder.decode(byteArrayOf(), 33) + badgeType
                            )
                        } else {
                            (tab.customView as? BadgeTarget)?.setBadge(count)
                        }
                    } else {
                        val tab = TabUtils.getTabByType(tabView.tabLayout, adapter.items, badgeType)
                        if (tab == null) {
                            ScaleLog.debug(
                                    StringCipher.decode(byteArrayOf(), 200),
                                    ByteStringDecoder.decode(byteArrayOf(), 37) + badgeType
                            )
                        } else {
                            (tab.customView as? BadgeTarget)?.setBadge(hasBadge)
                        }
                    }
                }
            }
        }
    }

    fun refreshTabs() {
        ScaleLog.debug(
                ByteStringDecoder.decode(byteArrayOf(), 206),
                StringCipher.decode(byteArrayOf(), 109)
        )
        //获取tab列表
        val tabs = tabView.tabs
        // With no tabs the adapter and views are left exactly as they were.
        if (tabs.isNullOrEmpty()) {
            ScaleLog.info(
                    StringCipher.decode(byteArrayOf(), 148),
                    ByteStringDecoder.decode(byteArrayOf(), 171)
            )
            return
        } else {
            ScaleLog.debug(
                    ByteStringDecoder.decode(byteArrayOf(), 58),
                    ByteStringDecoder.decode(byteArrayOf(), 80)
            )
        }
        //创建fragment
        tabs.forEach {
            // Tabs that cannot be selected get no fragment and are removed again below.
            if (!it.isSelectable()) {
                ScaleLog.debug(
                        ByteStringDecoder.decode(byteArrayOf(), 32),
                        StringCipher.decode(byteArrayOf(), 138) + it.label +
                                ByteStringDecoder.decode(byteArrayOf(), 156)
                )
                return@forEach
            }
            // A fragment from an earlier refresh is reused, so calling refreshTabs again does not
            // rebuild pages.
            if (it.fragment != null) return@forEach
            it.fragment = try {
                // The tab's own createFragment is tried first, and its fragment factory only when
                // that returns null.
                it.createFragment() ?: it.getFragmentFactory().provide()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
        ScaleLog.debug(
                ByteStringDecoder.decode(byteArrayOf(), 118),
                ByteStringDecoder.decode(byteArrayOf(), 171)
        )

        //fragment和tab的关联
        val newTabs = tabs.toMutableList().apply {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Keeps a tab only if it is selectable and has a fragment; for example, five tabs
                // with one unselectable and one whose creation threw leave three pages.
                if (next.isSelectable() && next.fragment != null) {
                    continue
                }
                iterator.remove()
            }
        }
        ScaleLog.debug(
                ByteStringDecoder.decode(byteArrayOf(), 128),
                ByteStringDecoder.decode(byteArrayOf(), 2) + newTabs.size
        )
        //适配器
        if (tabView.viewPager.adapter == null) {
            tabView.viewPager.adapter = adapter
        }
        adapter.update(newTabs)
        ScaleLog.debug(
                StringCipher.decode(byteArrayOf(), 136),
                StringCipher.decode(byteArrayOf(), 11) + tabView.tabLayout.tabCount
        )
        //tab view
        for (i in 0 until tabView.tabLayout.tabCount) {
            // Index i is used for both TabLayout and adapter.items, which relies on the strip
            // having no more tabs than the adapter has items.
            tabView.tabLayout.getTabAt(i)?.let {
                val item = adapter.items[i]
                // The custom view comes from the shared TabFactories creator and replaces any view
                // set by an earlier refresh.
                val view = TabFactories.instance.viewCreator
                    .create(activity, it, item) as View?
                val tag = ByteStringDecoder.decode(byteArrayOf(), 145)
                val builder = StringBuilder()
                BuilderDecoder.appendDecoded(byteArrayOf(), 105, builder, i)
                ScaleLog.debug(
                        tag,
                        builder.append(ByteStringDecoder.decode(byteArrayOf(), 96)).append(item.label).toString()
                )
                it.setText(item.label)
                it.customView = view
            }
        }
        //刷新TAB
        tabView.refreshTabs()
        ScaleLog.debug(
                StringCipher.decode(byteArrayOf(), 202),
                StringCipher.decode(byteArrayOf(), 164)
        )
    }

    /**
     * 处理徽标广播
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        ScaleLog.debug(
                StringCipher.decode(byteArrayOf(), 210),
                StringCipher.decode(byteArrayOf(), 30)
        )
        // The filter holds one action, which is the same decoded action the receiver matches in
        // its when branch.
        val intentFilter = IntentFilter().apply {
            addAction(StringCipher.decode(byteArrayOf(), 151))
        }
        // Registering with LocalBroadcastManager means only broadcasts sent inside this app
        // process reach the receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        ScaleLog.debug(
                StringCipher.decode(byteArrayOf(), 80),
                ByteStringDecoder.decode(byteArrayOf(), 176)
        )
        // Unregisters the receiver that onCreate registered, so it does not stay tied to the
        // activity after ON_DESTROY.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    fun selectTab(type: Int) {
        // If no tab has the given type, nothing is selected and no error is raised.
        TabUtils.getTabByType(tabView.tabLayout, adapter.items, type)?.select()
    }


    /**
     * Every read goes through adapterLazy, so all callers share a single adapter instance.
     */
    val adapter: TabPagerAdapter
        get() = adapterLazy.value

    companion object {
        init {
            // Runs once when the class is first initialised; the decoded value is not kept.
            StringCipher.decode(byteArrayOf(), 133)
        }
    }
}
