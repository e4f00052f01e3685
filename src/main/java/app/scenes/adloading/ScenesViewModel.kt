/*
 * Drives an ad-loading scene. bindSceneData looks up the scene helper and publishes its default
 * item group. The Lottie methods play the intro, end and loop frame ranges of the scene's
 * animation asset. runSceneTasks runs the group's entries one by one, reports progress and then
 * waits for the ad result within an eight-second budget. sceneData and scene are lateinit, so
 * bindSceneData must succeed before any other method runs. adLoadedLiveData stays null until
 * loadAd or waitAdLoadEnd sets it.
 */
package app.scenes.adloading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import ad.action.Checks as AdLoaderImpl
import app.media.model.ResultCallback
import app.lib.core.callback.TriCallback
import app.lib.scenes.config.AnimationAsset
import app.media.config.DataBundle
import app.media.config.ItemGroup
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import app.lib.scenes.log.SceneLog
import app.about.ad.AdLauncher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.databinding.UiStateViewModel
import app.lib.ui.ext.launch
import app.util.cipher.StringCipher
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import app.shared.base.text.codec.TextCodec
import support.observe.ObservableValue

class ScenesViewModel : UiStateViewModel() {
    /**
     * Assigned only by bindSceneData when it gets non-null data; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sceneData: DataBundle
    /**
     * Assigned only when ScenesManager finds a scene for the bundle's type, so it can stay
     * uninitialized even after sceneData is set.
     */
    lateinit var scene: SceneLandingHelper

    /**
     * Total budget for runSceneTasks, counted from the first entry's start; 8 becomes 8000 ms.
     */
    val timeoutSeconds = 8

    /**
     * Re-set with the same group after entry state changes so observers redraw the progress.
     */
    val sceneLiveData = ObservableValue<ItemGroup>()

    /**
     * Null means no result yet; waitAdLoadEnd polls until this becomes non-null.
     */
    val adLoadedLiveData = ObservableValue<Boolean>()

    /** The outcome of the scene's guide page; null until it comes */
    val sceneResult = ObservableValue<Boolean?>()

    /** Set once the scenes container ran all its steps */
    val stepsFinished = ObservableValue<Boolean>()

    /** Set once the envelope page started loading */
    val loadingStarted = ObservableValue<Boolean>()

    fun resetSceneResult() {
        sceneResult.value = null
    }

    companion object {
        init {
            // decoded once when the class loads; the result is unused
            TextCodec.decode(byteArrayOf(), 150)
        }
    }

    /**
     * A missing or empty name reports true at once without loading anything; otherwise the
     * callback is passed to AdStatusHandler together with this view model and the name.
     */
    fun loadScene(context: Context, callback: ResultCallback<Boolean>) {
        val name = sceneData.name
        if (name.isNullOrEmpty()) {
            SceneLog.logDebug(StringCipher.decode(byteArrayOf(), 175), TextCodec.decode(byteArrayOf(), 46))
            callback.accept(true)
            return
        }
        val tag = StringCipher.decode(byteArrayOf(), 148)
        // the message prefix is stored XOR-chained and unrolled in place
        val prefix = byteArrayOf()
        for (i in 5 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (prefix[0].toInt() xor 156).toByte()
        SceneLog.logDebug(tag, String(prefix, Charsets.UTF_8) + StringCipher.decode(byteArrayOf(), 134) + name)
        AdLauncher.loadAd(context, name, false, AdStatusHandler<Any>(this, name, callback))
    }

    /**
     * Raises finishEvent when data is null or no scene matches its type, so nothing runs on a
     * half-bound model; sceneLiveData changes only when the scene has a default fragment.
     */
    fun bindSceneData(data: DataBundle?) {
        val bound: Boolean
        if (null == data) {
            SceneLog.logDebug(StringCipher.decode(byteArrayOf(), 137), TextCodec.decode(byteArrayOf(), 142))
            bound = false
        } else {
            sceneData = data
            val found = ScenesManager.getInstance().findScene(data.type)
            if (null != found) {
                scene = found
                val defaultFragment = found.getDefaultFragment()
                if (null != defaultFragment) {
                    sceneLiveData.value = defaultFragment
                }
                bound = true
            } else {
                SceneLog.logDebug(
                    TextCodec.decode(byteArrayOf(), 66),
                    StringCipher.decode(byteArrayOf(), 227) + data.type + "]"
                )
                bound = false
            }
        }
        if (!bound) {
            finishEvent.value = true
        }
    }

    /**
     * Only sets a single play and attaches the listener; playback must be started by the caller.
     */
    fun playOnce(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        view.repeatCount = 0
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // Removing every listener here keeps the callback to one call, since a cancelled
                // animator also reports its end.
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }
        })
    }

    /**
     * An empty name sets false at once so waitAdLoadEnd stops polling; otherwise the value stays
     * null until a status with ordinal 2 arrives.
     */
    fun loadAd() {
        val name = sceneData.name
        if (name.isNullOrEmpty()) {
            adLoadedLiveData.value = false
            return
        }
        val loader = AdLoaderImpl.getInstance()
        loader.loadAdAsync(name) { value ->
            SceneLog.logError(StringCipher.decode(byteArrayOf(), 135), value.toString())
            // only the status with ordinal 2 refreshes the ad state
            if (value.status.ordinal == 2) {
                // The stored value comes from isSupported, not from the status itself.
                adLoadedLiveData.value = AdLoaderImpl.getInstance().isSupported(name)
            }
        }
    }

    /**
     * Reports false only when the scene has no animation asset; with an asset but no range, it
     * sets the file and reports true without playing.
     */
    fun playAnimation(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val fragment = getAnimationAsset()
        if (null == fragment) {
            SceneLog.logDebug(StringCipher.decode(byteArrayOf(), 71), TextCodec.decode(byteArrayOf(), 252))
            callback.accept(false)
            return
        }
        view.setAnimation(fragment.path)
        val range = fragment.range
        if (null == range) {
            callback.accept(true)
        } else {
            // Clamps playback to the asset's intro frames, played once from the start.
            view.setMinAndMaxFrame(range.first, range.second)
            view.speed = 1f
            view.repeatCount = 0
            view.repeatMode = ValueAnimator.RESTART
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    view.removeAllAnimatorListeners()
                    callback.accept(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.removeAllAnimatorListeners()
                    callback.accept(true)
                }
            })
            view.playAnimation()
        }
    }

    /**
     * Polls every 100 ms, so a 3000 ms timeout allows about 30 checks. On timeout it returns
     * false, then fills adLoadedLiveData from isSupported so later readers see a non-null value.
     */
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        val result = withTimeoutOrNull(timeout) {
            while (null == adLoadedLiveData.value) {
                delay(100)
            }
            adLoadedLiveData.value ?: false
        } ?: false
        if (null == adLoadedLiveData.value) {
            adLoadedLiveData.value = AdLoaderImpl.getInstance().isSupported(sceneData.name ?: "")
        }
        return result
    }

    /**
     * Read from scene on each access, so it throws if bindSceneData never found a scene.
     */
    val sceneInfo: SceneInfo
        get() = scene.getSceneInfo()

    fun getCurrentScene() = scene

    fun getHeaderInfo() = sceneInfo

    /** Set once the envelope page's status shows */
    var isTriggered = false

    fun getAnimationAsset(): AnimationAsset? {
        return scene.getAnimation()
    }

    /**
     * Plays the end range once and calls the scene's onStart hook just before it; with no asset or
     * no endRange it reports true and skips onStart.
     */
    fun loadSceneList(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val fragment = getAnimationAsset()
        val range = fragment?.endRange
        if (null == range) {
            callback.accept(true)
        } else {
            scene.getSceneInfo().onStart?.invoke()
            view.setMinAndMaxFrame(range.first, range.second)
            view.speed = 1f
            view.repeatCount = 0
            view.repeatMode = ValueAnimator.RESTART
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    view.removeAllAnimatorListeners()
                    callback.accept(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.removeAllAnimatorListeners()
                    callback.accept(true)
                }
            })
            view.playAnimation()
        }
    }

    /**
     * Returns null for missing or empty ids; unknown ids are dropped, so ids [a, b, c] with b
     * unknown give two helpers and all-unknown ids give an empty list.
     */
    fun getSceneList(): List<SceneLandingHelper>? {
        val ids = sceneData.ids
        if (null == ids || ids.isEmpty()) {
            return null
        }
        val list = mutableListOf<SceneLandingHelper>()
        for (id in ids) {
            val scene = ScenesManager.getInstance().findScene(id)
            scene?.let { list.add(it) }
        }
        return list
    }

    /**
     * With a loopRange the callback is never called here, because a repeat count of -1 loops
     * without end and no listener is attached.
     */
    fun loopAnimation(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val fragment = getAnimationAsset()
        val range = fragment?.loopRange
        if (null == range) {
            callback.accept(true)
        } else {
            view.setMinAndMaxFrame(range.first, range.second)
            view.speed = 1f
            view.repeatCount = -1
            view.repeatMode = ValueAnimator.RESTART
            view.playAnimation()
        }
    }

    /**
     * Entries run one after another inside a single coroutine. Each one goes to state 2 before its
     * action and state 3 after it. With four entries, progress arrives as (4,0), (4,1), (4,2), and
     * (4,3) comes only after the ad wait. An empty or missing group waits 2 s and reports
     * (0,0,true).
     */
    fun runSceneTasks(asset: ItemGroup?, callback: TriCallback<Int, Int, Boolean>) {
        launch {
            val entries = asset?.entries
            if (null == entries || entries.isEmpty()) {
                delay(2000)
                callback.accept(0, 0, true)
                return@launch
            }
            val start = System.currentTimeMillis()
            val n = entries.size
            for (i in 0 until n) {
                val entry = entries[i]
                entry.state = 2
                sceneLiveData.value = asset
                entry.action()
                entry.state = 3
                // The last entry is not reported here, so the final report marks the end of the
                // whole run, ad wait included.
                if (i < entries.size - 1) {
                    sceneLiveData.value = asset
                    callback.accept(entries.size, i, true)
                }
            }
            // wait ad load end, max wait timeoutSeconds in millis
            val timeout = timeoutSeconds * 1000L
            val now = System.currentTimeMillis()
            // Entries taking 3000 ms leave 5000 ms for the ad wait; taking 9000 ms exceeds 8000,
            // so the wait is skipped.
            val durance = now - start
            if (durance > timeout) {
                // Publishes the group again so observers see the last entry's finished state
                // before the final report.
                sceneLiveData.value = asset
                callback.accept(entries.size, entries.size - 1, true)
                return@launch
            }
            // The returned flag is ignored; the ad outcome stays readable from adLoadedLiveData.
            waitAdLoadEnd(timeout - durance)
            // run end
            callback.accept(entries.size, entries.size - 1, true)
        }
    }

}
