/*
 * Resolves a tab key into a Fragment for a host activity and returns the outcome as a Result2
 * status. The single suspend method looks up the tab info and chooses an Observable<Fragment> by
 * the tab's type. It then awaits the first item of that Observable. Every refusal along the way is
 * built as an Observable.error rather than thrown, so those failures all end in the same catch at
 * the end. One tab type passes three AdThrottle checks and then builds a video fragment through
 * RouteHolder, a router-supplied KuaiShouVideo and two map steps; another tab type delegates to
 * TabFragmentLoader unless FeatureState is restricted.
 */
package app.tab.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.animation.lottie.text.blockMessage
import app.animation.lottie.text.firstBlockDetail
import app.animation.lottie.text.secondBlockDetail
import app.animation.lottie.text.thirdBlockDetail
import app.ads.cache.AppComponentHolder
import app.ads.cache.TabHost
import app.ads.cache.AdThrottle
import app.auth.state.FeatureState
import app.base.log.ErrorLogger
import app.codec.StringCodec
import app.media.model.Result2
import app.nav.fragment.NewsFragmentLoader
import app.nav.fragment.RouteHolder
import app.nav.fragment.TabFragmentLoader
import app.nav.fragment.VideoRouteMapper
import StringDecryptor.StringDecryptor.StringDecoder
import app.tabs.ui.TabHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull

/**
 * Holds no fields, so each call to loadDataSync builds and awaits its own pipeline.
 */
class TabContainerViewModel : ViewModel() {

    /**
     * Returns code 0 with the fragment on success and code 1 with a message otherwise; errors
     * emitted by the chosen Observable are caught below instead of escaping.
     */
    suspend fun loadDataSync(
        host: FragmentActivity,
        key: String
    ): Result2<Fragment> {
        // An unknown key returns code 1 at once, before any Observable is built.
        val tabInfo = TabHelper.findTabInfo2ByKey(key)
            ?: return Result2(1, StringDecoder.decode(byteArrayOf(), 11))

        // Each branch yields an Observable, including for refusals, so the await below is the
        // single point where outcomes are turned into a Result2.
        val fetcher: Observable<Fragment> = when (tabInfo.type) {
            StringDecoder.decode(byteArrayOf(), 203) -> {
                val hostpost = host
                // Only a host that implements TabHost can give RouteHolder the scheduler provider
                // that the success path observes on.
                if (hostpost is TabHost) {
                    val hotHost = hostpost
                    val routeBuilderHolder = RouteHolder(hotHost, tabInfo)
                    val options = routeBuilderHolder.options
                    // Missing options are logged and become an NullPointerException error instead
                    // of being dereferenced.
                    if (options == null) {
                        ErrorLogger.ScopedLog(StringCodec.decode(byteArrayOf(), 117))
                        Observable.error<Fragment>(
                            NullPointerException(xorDecode(byteArrayOf(), 29))
                        )
                    } else {
                        // The options type must equal one expected value; on a mismatch the log
                        // appends the actual type.
                        if (options.type != StringCodec.decode(byteArrayOf(), 9)) {
                            ErrorLogger.ScopedLog(StringDecoder.decode(byteArrayOf(), 13) + routeBuilderHolder.options.type)
                            Observable.error<Fragment>(
                                IllegalStateException(xorDecode(byteArrayOf(), 29))
                            )
                        } else {
                            // Three AdThrottle checks run in order. Each one that returns true
                            // reports its own event with argument 4 and fails with blockMessage().
                            // For example, if isBlocked is false and isAllowedToShow is true,
                            // reportSecondEvent(4) runs and isCooldownElapsed is never called. The
                            // router is consulted only when all three return false.
                            if (AdThrottle.isBlocked(
                                    AppComponentHolder.baseAppComponent
                                        .application()
                                )
                            ) {
                                AdThrottle.reportFirstEvent(4)
                                ErrorLogger.ScopedLog(StringDecoder.decode(byteArrayOf(), 138) + firstBlockDetail())
                                Observable.error<Fragment>(
                                    IllegalStateException(
                                        blockMessage()
                                    )
                                )
                            } else {
                                if (AdThrottle.isAllowedToShow()) {
                                    AdThrottle.reportSecondEvent(4)
                                    ErrorLogger.ScopedLog(StringCodec.decode(byteArrayOf(), 57) + secondBlockDetail())
                                    Observable.error<Fragment>(
                                        IllegalStateException(
                                            blockMessage()
                                        )
                                    )
                                } else {
                                    if (AdThrottle.isCooldownElapsed()) {
                                        AdThrottle.reportThirdEvent(4)
                                        ErrorLogger.ScopedLog(StringDecoder.decode(byteArrayOf(), 185) + thirdBlockDetail())
                                        Observable.error<Fragment>(
                                            IllegalStateException(
                                                blockMessage()
                                            )
                                        )
                                    } else {
                                        // The safe cast turns a router result of any other type
                                        // into null, which the next check rejects.
                                        val kuaiShouVideo =
                                            ARouter
                                                .getInstance()
                                                .build(StringDecoder.decode(byteArrayOf(), 73))
                                                .navigation() as? KuaiShouVideo
                                        if (kuaiShouVideo == null) {
                                            Observable.error<Fragment>(
                                                IllegalStateException(
                                                    StringDecoder.decode(byteArrayOf(), 11)
                                                )
                                            )
                                        } else {
                                            // Re-emitting the options on the host's scheduler
                                            // makes both maps run there, not on the caller's
                                            // thread. NewsFragmentLoader builds from the options
                                            // and video first, and VideoRouteMapper then maps that
                                            // result.
                                            Observable
                                                .just(routeBuilderHolder.options)
                                                .observeOn(
                                                    routeBuilderHolder.host.schedulerProvider.scheduler()
                                                )
                                                .map(
                                                    NewsFragmentLoader(
                                                        routeBuilderHolder,
                                                        kuaiShouVideo
                                                    )
                                                )
                                                .map(
                                                    VideoRouteMapper.INSTANCE
                                                )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the host activity does not implement TabHost.
                    Observable.error<Fragment>(
                        IllegalStateException(StringDecoder.decode(byteArrayOf(), 214))
                    )
                }
            }

            StringDecoder.decode(byteArrayOf(), 136) -> {
                // A restricted feature state refuses this tab type; otherwise TabFragmentLoader is
                // built with the flags true and false and its load() result is used directly.
                if (FeatureState.isRestricted()) {
                    Observable.error<Fragment>(
                        IllegalStateException(StringCodec.decode(byteArrayOf(), 126))
                    )
                } else {
                    TabFragmentLoader(tabInfo, host, true, false).load()
                }
            }

            else -> Observable.error<Fragment>(
                IllegalStateException(StringDecoder.decode(byteArrayOf(), 219))
            )
        }

        return try {
            // awaitFirstOrNull suspends until the first item arrives. An Observable that completes
            // empty yields null, which gives code 1 with its own message, while an error emission
            // is rethrown into the catch.
            val fragment = fetcher.awaitFirstOrNull()
            if (fragment != null) Result2(
                0,
                StringDecoder.decode(byteArrayOf(), 20),
                fragment
            ) else Result2(1, StringDecoder.decode(byteArrayOf(), 74))
        } catch (e: Throwable) {
            // Only the printed stack trace keeps the exception; the returned Result2 carries a
            // fixed message, not the error's text.
            e.printStackTrace()
            Result2(1, StringDecoder.decode(byteArrayOf(), 21))
        }
    }

    companion object {
        init {
            // Runs once when the companion is first initialised, and the decoded value is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 95)
        }

        // Undoes the chained XOR over the bytes, from the given last index down to the first byte.
        private fun xorDecode(bytes: ByteArray, last: Int): String {
            // Walking from the last index down to 1 XORs each byte with its predecessor while that
            // predecessor is still encoded. The array is changed in place, and it must have more
            // than last elements.
            var i = last
            while (i >= 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                i--
            }
            // Byte 0 has no predecessor, so it is combined with a fixed constant instead.
            bytes[0] = (163 xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }
}
