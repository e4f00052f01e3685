/*
 * Shows a tab bar, a view pager and a loading view from an inflated binding, and fills the pager
 * with pages fetched from a data source. On resume, if no fetch is running and the tab bar has no
 * tabs, it shows the loading view and subscribes to the data source's page fetch on the main
 * thread. A successful result is stored in pendingItems, the loading view is hidden, and a pager
 * adapter is built from that result. When the stream ends, DisposableClearer sets disposable back
 * to null so a later resume can start a new fetch, and detaching removes the pager adapter.
 */
package app.cache.pages

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.auth.bean.MsgConfig
import app.cache.pages.databinding.TabNewsFeedListBinding
import app.codec.base64.Base64Decoder
import app.core.ui.fragment.BaseFragment
import app.core.ui.fragment.toActivityProvider
import app.core.ui.loading.ValueSupplier
import app.core.ui.widget.drawable.WrapperDrawable
import app.textscale.controller.ScaleController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.atomic.AtomicReference

class NewsFeedTabFragment : BaseFragment(), ValueSupplier {

    companion object {
    }

    /**
     * Handed unchanged to every PageAdapter this fragment creates.
     */
    var pagerConfig: MsgConfig = EventSink.logger
    var loaded: Boolean = true
    /**
     * Holds the latest fetched page list; stays null until the first fetch succeeds, and
     * createAdapter reads it.
     */
    val pendingItems: AtomicReference<List<ApiResult>> = AtomicReference()
    var useAnimation: Boolean = false
    /**
     * Non-null only while a fetch subscription is held; DisposableClearer resets it after success,
     * error or disposal.
     */
    var disposable: Disposable? = null
    var items: List<ApiResult>? = null
    var dataSource: PageRepository.PageDataSource? = null
    var viewProvider: EventSink.ViewCallback? = null

    init {
        // The listener keeps the last scale reported by onTextScaled and applies it to the tab
        // layout when onScaleChanged fires.
        ScaleController().listener = object : ScaleController.ScaleListener {
            var scale = 1.0f

            override fun onScaleChanged() {
                // A scale of 1.0 or below leaves the tab layout's text scale as it is.
                if (scale > 1.0f) {
                    val tabLayout = (binding as TabNewsFeedListBinding).tabLayout
                    tabLayout.textScale = scale
                }
            }

            override fun onTextScaled(view: TextView, scale: Float) {
                this.scale = scale
            }
        }
    }

    override fun initLayout() {
        if (!loaded) {
            val placeholderView = (binding as TabNewsFeedListBinding).placeholderView
            placeholderView.visibility = View.GONE
        }
        val tabLayout: View = (binding as TabNewsFeedListBinding).tabLayout
        // Wrap the tab bar background once and set its size to 48
        val background: Drawable? = tabLayout.background
        val wrapper: WrapperDrawable
        if (background !is WrapperDrawable) {
            // A null background is replaced by ColorDrawable(0), a transparent color, so the
            // wrapper always has a drawable to wrap.
            wrapper = WrapperDrawable(background ?: ColorDrawable(0))
            tabLayout.background = wrapper
        } else {
            wrapper = background
        }
        // Only a size change triggers invalidateSelf, so repeated layout passes don't cause extra
        // redraws.
        if (wrapper.size != 48) {
            wrapper.size = 48
            wrapper.invalidateSelf()
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return TabNewsFeedListBinding.inflate(inflater, group, false)
    }

    override fun showLoading() {
        val loadingView = (binding as TabNewsFeedListBinding).loadingView
        loadingView.visibility = View.VISIBLE
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        Constants.LOGGER.debug(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 43) + hashCode())
    }

    override fun onDetach() {
        super.onDetach()
        // With no binding there is no pager to clean up.
        if (_binding == null) {
            return
        }
        val viewPager = (binding as TabNewsFeedListBinding).viewPager
        viewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()
        val disposable = this.disposable
        // Pages are loaded only when no load is running and no tabs are shown yet
        if (disposable == null || disposable.isDisposed) {
            val tabLayout = (binding as TabNewsFeedListBinding).tabLayout
            if (tabLayout.tabCount <= 0) {
                val dataSource = this.dataSource
                if (dataSource == null) {
                    Constants.LOGGER.error(Base64Decoder.decode(byteArrayOf(), 231))
                } else {
                    showLoading()
                    // bindUntilDestroy ties the stream to the fragment's lifetime, observeOn keeps
                    // view updates on the main thread, and doFinally clears the reference however
                    // the stream ends.
                    this.disposable = dataSource.fetchPages()
                        .compose(bindUntilDestroy())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(DisposableClearer(this))
                        .subscribe({ result ->
                            pendingItems.set(result)
                            (binding as TabNewsFeedListBinding).loadingView.visibility = View.GONE
                            (binding as TabNewsFeedListBinding).viewPager.adapter = createAdapter()
                        }, { error ->
                            onError(false, error)
                        }, Functions.EMPTY_ACTION)
                }
                // Returning here leaves the adapter untouched until the fetch result arrives.
                return
            }
        }
        // Reached when a fetch is running or tabs already exist: a missing adapter is built from
        // pendingItems, otherwise only the current page is rebound.
        val viewPager = (binding as TabNewsFeedListBinding).viewPager
        if (viewPager.adapter == null) {
            viewPager.adapter = createAdapter()
        } else {
            val adapter = viewPager.adapter
            adapter?.notifyItemChanged(viewPager.currentItem)
        }
    }

    /**
     * Both arguments are ignored; the only effect is hiding the loading view.
     */
    override fun onError(page: Boolean, ex: Throwable?) {
        val loadingView = (binding as TabNewsFeedListBinding).loadingView
        loadingView.visibility = View.GONE
    }

    fun createAdapter(): PageAdapter? {
        // Before any successful fetch this returns null, which leaves the pager without an
        // adapter.
        if (pendingItems.get() == null) {
            return null
        }
        val fragmentManager = childFragmentManager
        val lifecycle = lifecycle
        val list: List<ApiResult> = pendingItems.get()
        val activityProvider = toActivityProvider()
        return PageAdapter(fragmentManager, lifecycle, list, activityProvider, pagerConfig, useAnimation)
    }

}
