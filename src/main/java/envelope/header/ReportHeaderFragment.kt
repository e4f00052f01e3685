/*
 * Fills a report header screen from the activity-scoped ScenesViewModel and a fragment-scoped
 * DurationFormatter ViewModel. initData copies the scene type into unitSize and publishes a
 * persisted running maximum through history, and an observer on history rewrites the title.
 * initView turns unitSize into a size, an estimated total, three limit lines and a banded score.
 * Outside simple mode it also shows an action for the first recommended scene and places an
 * overlay near it, waiting for layout if needed; graphView tracks that overlay so it can be
 * removed before a redraw and in onDestroyView.
 */
package envelope.header

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.framework.core.base.util.format.SizeFormatter
import app.storage5.KeyValueStore
import app.di.AppComponentHolder
import app.guide.AnimationOverlay
import app.core.base.lib.log.util.L
import app.scenes.R
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.databinding.ReportBinding
import app.ui.databinding.BaseFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class ReportHeaderFragment : BaseFragment<ReportBinding, ScenesViewModel>() {

    /**
     * Scoped to this fragment, so unlike viewModel it is not shared with the activity; initView
     * and initData both read unitSize from this one instance.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(DurationFormatter::class.java)
    }

    var graphView: View? = null

    private val presenterLazy by lazy {
        AnimationOverlay()
    }

    override val layoutId: Int
        get() = R.layout.scenes_fragment_landing_header_report

    fun getPresenter() = presenterLazy

    fun getBinding() = mBinding

    override fun initView() {
        L.d(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 178))

        val sceneTitle = mModel.sceneInfo.title
        var sceneParams = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 218)
        // The title replaces the default text only when it differs from the decrypted comparison
        // string.
        if (StringDecryptor.decrypt(byteArrayOf(), 129) != sceneTitle) {
            sceneParams = SpanHelper.appendAndBuild(byteArrayOf(), 22, StringBuilder().append(sceneTitle.toString()))
        }
        mBinding.timeView.text = sceneParams

        val reportInfo = getReportInfo()
        val reportSize = reportInfo.unitSize
        val reportSubtitle = SizeFormatter.formatNumber(reportSize)
        val reportDescription = SizeFormatter.formatUnit(reportSize)
        mBinding.sizeView.text = reportSubtitle + reportDescription + StringDecryptor.decrypt(byteArrayOf(), 62)

        // Divides by a random factor in [4, 5), so the shown total is more than a fifth and at
        // most a quarter of unitSize. For 1000 it lands in (200, 250], and it changes on every
        // initView call.
        val spent = (getReportInfo().unitSize / (4 + Math.random()))
        val spentValue = spent.roundToLong()
        val spentDesc = SizeFormatter.formatNumber(spentValue)
        val spentUnit = SizeFormatter.formatUnit(spentValue)
        mBinding.totalView.text = spentDesc + spentUnit + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 9)

        val first = getReportInfo().formatDuration(getReportInfo().mediumLimit)
        val second = getReportInfo().formatDuration(getReportInfo().largeLimit)
        val third = getReportInfo().formatDuration(getReportInfo().smallLimit)
        mBinding.firstView.text = SpanHelper.spanBuilder(byteArrayOf(), 67, mBinding.firstView)
            .append(StringDecryptor.decrypt(byteArrayOf(), 47))
            .append(first)
            .toString()
        mBinding.secondView.text = SpanHelper.prefixBuilder(byteArrayOf(), 122, mBinding.secondView)
            .append(StringDecryptor.decrypt(byteArrayOf(), 8))
            .append(second)
            .toString()
        mBinding.thirdView.text = SpanHelper.spanBuilder(byteArrayOf(), 41, mBinding.thirdView)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 230))
            .append(third)
            .toString()

        // Score grows piecewise linearly over the size bands
        val size = getReportInfo().unitSize
        // The bands are multiples of 8388608 (8 MiB), and each band maps linearly onto its own
        // score range. For example, 16777216 falls in the second band: (16777216 - 8388608) /
        // 8388608 / 3 * 10 + 10 = 13.33, shown as "13". A size of 0 gives "0".
        val score = if (size in 0L..8388608L) {
            (size.toFloat() / 8388608 * 10 + 0).roundToInt().toString()
        } else if (size in 8388609L..33554432L) {
            ((size - 8388608L).toFloat() / 8388608 / 3 * 10 + 10).roundToInt().toString()
        } else if (size in 33554433L..83886080L) {
            ((size - 33554432L).toFloat() / 8388608 / 6 * 10 + 20).roundToInt().toString()
        } else if (size in 83886081L..167772160L) {
            ((size - 83886080L).toFloat() / 8388608 / 10 * 10 + 30).roundToInt().toString()
        } else if (size in 167772161L..419430400L) {
            ((size - 167772160L).toFloat() / 8388608 / 30 * 10 + 40).roundToInt().toString()
        } else if (size in 419430401L..838860800L) {
            ((size - 419430400L).toFloat() / 8388608 / 25 * 10 + 50).roundToInt().toString()
        } else if (size in 838860801L..1677721600L) {
            ((size - 838860800L).toFloat() / 8388608 / 100 * 15 + 70).roundToInt().toString()
        } else if (size in 1677721601L..4194304000L) {
            ((size - 1677721600L).toFloat() / 8388608 / 300 * 13 + 85).roundToInt().toString()
        } else {
            // Reached for negative sizes and for sizes above 4194304000.
            StringDecryptor.decrypt(byteArrayOf(), 234)
        }
        val speedBuilder = SpanHelper.spanBuilder(byteArrayOf(), 183, mBinding.speedView)
        SpanHelper.appendDecoded(byteArrayOf(), 147, speedBuilder, score)
        mBinding.speedView.text = speedBuilder
            .append(StringDecryptor.decrypt(byteArrayOf(), 192))
            .toString()

        if (!ScenesManager.getInstance().isSimpleMode()) {
            mBinding.containerView.visibility = View.VISIBLE
            // getOrNull stops an empty recommendTypes list from throwing; the title and the click
            // target are then null.
            val neighborId = mModel.scene.recommendTypes.getOrNull(0)
            val neighborTitle = neighborId?.let { mModel.scene.sceneNameOf(it) }
            mBinding.actionView.text = neighborTitle

            mBinding.actionView.setOnClickListener(SceneClickListener(this, neighborId))

            val targetView = mBinding.actionView
            // Only a view that is laid out with no pending layout has final bounds for
            // positioning. Otherwise HeaderLayoutListener is registered to handle it after layout.
            if (targetView.isLaidOut && !targetView.isLayoutRequested) {
                // Removes any overlay from an earlier call so repeated initView runs do not stack
                // overlays.
                presenterLazy.removeFromParent(graphView)
                val resources = AppComponentHolder.baseAppComponent.application().resources
                // Converts -30 dp to pixels: at density 2, -60 + 0.5 = -59.5, which toInt
                // truncates to -59.
                graphView = presenterLazy.showAt(mBinding.containerView, mBinding.overlayContainer, 20, (-30 * SpanHelper.displayMetricsOf(byteArrayOf(), 193, resources).density + 0.5f).toInt(), 100F)
            } else {
                targetView.addOnLayoutChangeListener(HeaderLayoutListener(this))
            }

        }
    }

    override fun initData() {
        // Throws NumberFormatException when the type's string form is not a whole number.
        val defaultId = mModel.sceneInfo.type.toString().toLong()
        val reportInfo = getReportInfo()
        reportInfo.unitSize = defaultId

        val store = KeyValueStore.getInstance()
        var orderCount = store.getLong(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 134), 0)
        // Keeps the largest value seen: the stored count is replaced by unitSize whenever it is
        // not larger, so history gets the larger of the two.
        if (orderCount <= reportInfo.unitSize) {
            orderCount = reportInfo.unitSize
            store.putLong(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 192), orderCount)
        }
        reportInfo.history.value = orderCount

        // Bound to the fragment lifecycle, it rewrites titleView on every history change,
        // including the value assigned just above.
        getReportInfo().history.observe(this, Observer<Long> {
            val description = SizeFormatter.formatNumber(it)
            val unit = SizeFormatter.formatUnit(it)
            mBinding.titleView.text = SpanHelper.spanBuilder(byteArrayOf(), 0, mBinding.titleView)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 9))
                .append(description)
                .append(unit)
                .append(StringDecryptor.decrypt(byteArrayOf(), 182))
                .toString()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the overlay because it sits in containers owned by the binding being torn down.
        presenterLazy.removeFromParent(graphView)
    }

    private fun getReportInfo(): DurationFormatter {
        return viewModelLazy
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one ScenesViewModel. Each
     * access goes through the provider, which returns the stored instance.
     */
    override val viewModel: ScenesViewModel
        get() = ViewModelProvider(requireActivity(), LoadingViewModelFactory()).get(ScenesViewModel::class.java)
}
