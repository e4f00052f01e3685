/*
 * Rebuilds the owner fragment's tab strip from a list of tab API results. It logs the result count
 * and then adds one tab per successful result, each with a scaled title view. It stores the
 * successful results on the owner and posts TabsLoadedAction, then turns the loading state off.
 * Failed results are dropped before any tab is built.
 */
package app.cache.pages

import androidx.core.content.ContextCompat
import app.battery.rx.LockScreenConfig
import app.cache.pages.ui.NewsFeedViews
import app.functions.Callback2
import app.ui.tasks.FragmentTasks
import com.tz.gg.kits.textscale.TextScaleTextView

class TabsUpdateConsumer(
    val owner: NewsFeedTabFragment
) : Callback2<List<ApiResult>> {
    override fun accept(allTabResults: List<ApiResult>) {
        val logger = LockScreenConfig.logger()
        // decodes the log prefix in place
        val prefix = byteArrayOf()
        for (i in 19 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (43 xor prefix[0].toInt()).toByte()
        logger.debug("${String(prefix)} ${allTabResults.size}")
        val tabLayout = (owner.viewProvider as NewsFeedViews).tabLayout
        tabLayout.ooOOooOO()
        // With no successful results, no tabs are added and an empty list is stored on the owner.
        val validTabs = allTabResults.filter { it.isSuccess }
        for (tabResult in validTabs) {
            val tabView = tabLayout.ooOOoo()
            val context = owner.requireContext()
            val title = tabResult.name
            val titleView = TextScaleTextView(context)
            // tab title size in dp, multiplied by the current text scale
            val scaler = titleView.textScaler
            scaler.textSize = 18f
            scaler.textUnit = 1
            // Applies the size right away, so a scale of 1.2 gives 21.6 dp.
            scaler.textView.setTextSize(1, scaler.scale * 18f)
            titleView.text = title
            titleView.setTextColor(ContextCompat.getColorStateList(context, ColorRes.lsc__news_title_color))
            tabView.oOOoooOO = titleView
            tabView.O00ooo0O()
            // isFirstTab is true only while OooO0oo is still empty when this tab is added.
            val isFirstTab = tabLayout.OooO0oo.isEmpty()
            tabLayout.addTab(tabView, isFirstTab)
        }
        owner.items = validTabs
        // Both owner.items and pendingItems are set before TabsLoadedAction is posted, and the
        // value returned by getAndSet is not used.
        owner.pendingItems.getAndSet(validTabs)
        FragmentTasks.of(owner).post(TabsLoadedAction(owner))
        owner.setLoadingState(false, null)
    }
}
