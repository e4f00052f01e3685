/*
 * Builds a screen that loads two ads, one into each container of its binding, and closes its
 * activity when the user taps the close image. newInstance must set the two ad ids and the two
 * status callbacks before the view is created, because onViewCreated reads them. Each slot's
 * status updates pass through ClickStatusHandler or ErrorStatusHandler, which forward them to the
 * matching callback. The first slot's handler may also finish the activity.
 */
package app.flow.fragment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ad.action.AdLoaderImpl
import app.ad.container.HostFactory
import app.ads.nativelayouts.SingleMediaNativeAdRenderer
import app.base.core.ui.BaseFragment
import app.cache.pages.layout.UnlockRedPackBinding
import app.media.model.ResultCallback
import app.permission.request.throttleClicks
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class UnlockRedPackFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun finishHost(fragment: UnlockRedPackFragment) {
            // If the fragment has no activity, the safe call skips finish and nothing happens.
            fragment.activity.also { activity ->
                activity?.finish()
            }
        }

        @JvmStatic
        fun newInstance(adId: String, secondAdId: String, statusCallback: ResultCallback<Any?>, secondStatusCallback: ResultCallback<Any?>) =
            UnlockRedPackFragment().also {
                it.adId = adId
                it.secondAdId = secondAdId
                // Wraps the untyped callback so it can be stored as an AdStatus callback; each
                // status is passed straight to the given one.
                it.statusCallback = ResultCallback(statusCallback::accept)
                it.secondStatusCallback = ResultCallback(secondStatusCallback::accept)
            }
    }

    /**
     * Empty defaults; newInstance fills these in.
     */
    var adId: String = ""
    var secondAdId: String = ""
    var statusCallback: ResultCallback<AdStatus> = ResultCallback {}
    var secondStatusCallback: ResultCallback<AdStatus> = ResultCallback {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdLoaderImpl.getInstance().let { adLoader ->
            val uiContainer = (requireBinding() as UnlockRedPackBinding).firstAdContainer

            adLoader.loadAd(
                adId,
                HostFactory.createHost(uiContainer),
                viewLifecycleOwner,
                SingleMediaNativeAdRenderer(),
                callback = ClickStatusHandler(this)
            )
        }

        AdLoaderImpl.getInstance().let { adLoader ->
            val uiContainer = (requireBinding() as UnlockRedPackBinding).secondAdContainer

            // No renderer is passed here, so loadAd's default for that parameter applies.
            adLoader.loadAd(
                secondAdId,
                HostFactory.createHost(uiContainer),
                viewLifecycleOwner,
                callback = ErrorStatusHandler(this)
            )
        }

        (requireBinding() as UnlockRedPackBinding).closeImage.throttleClicks {
            // CLOSE is reported before the activity is finished.
            statusCallback.accept(AdStatus.CLOSE)
            finishHost(this)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passes false so the view is not attached to the container; the fragment attaches it
        // itself.
        return UnlockRedPackBinding.inflate(
            inflater,
            container,
            false
        )
    }
}
