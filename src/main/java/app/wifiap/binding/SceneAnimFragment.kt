/*
 * Runs a scene screen driven by a Lottie animation, backed by a ScenesViewModel shared across the
 * host activity. initView fills the description and toolbar and forwards the view model's
 * ad-loaded LiveData to loadingCallback. The bindSceneInfo, requestAnimation and showContent
 * overrides each pass lottieView and the caller's callback to a view model animation method.
 * showContent also chooses between embedding a TaskFragment and showing a text label.
 */
package app.wifiap.binding

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.diagnostics.FragmentHelper
import app.scenes.core.R
import app.scenes.core.databinding.ScenesFragmentScenesAnimBinding
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.task.TaskFragment
import app.media.model.ResultCallback
import app.util.cipher.StringCipher
import app.text.SpanHelper
import com.vellafen.peldenia.ui.LottieFragment
import app.crypto.StringDecryptor

class SceneAnimFragment : LottieFragment() {
    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 168)
        }
    }

    /**
     * mBinding is cast again on every access, so it must already be a
     * ScenesFragmentScenesAnimBinding or a ClassCastException is thrown.
     */
    private val binding
        get() = mBinding as ScenesFragmentScenesAnimBinding

    override fun getLayoutId() = R.layout.scenes_fragment_scenes_anim

    override fun getViewModel(): ScenesViewModel {
        // The provider is scoped to the activity, so any fragment of that activity asking for
        // ScenesViewModel receives the same instance and state.
        return ViewModelProvider(requireActivity(), LoadingViewModelFactory()).get()
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val description = SpanHelper.setStyleSpans(
            StringCipher.decode(byteArrayOf(), 227),
            arrayOf(StringDecryptor.decrypt(byteArrayOf(), 26)),
            Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 196))
        )
        // The description is built from text supplied by StringCipher and StringDecryptor, with
        // one span styled in the parsed color.
        binding.descriptionLayout.descriptionText.text = description

        (mModel as ScenesViewModel).adLoadedLiveData.observe(viewLifecycleOwner) { isAdLoaded ->
            onLoadingChanged(isAdLoaded)
        }
        // The toolbar background is cleared so the animation shows through behind it.
        binding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        binding.toolbarLayout.toolbar.title =
            (mModel as ScenesViewModel).sceneInfo.title
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    /**
     * While this stays null, loading changes from the LiveData observer are dropped.
     */
    var loadingCallback: ResultCallback<Boolean>? = null

    override fun onLoadingChanged(loading: Boolean) {
        loadingCallback?.accept(loading)
    }

    override fun bindSceneInfo(callback: ResultCallback<Boolean>) {
        binding.contentText.text =
            SpanHelper.newTextBuilder(byteArrayOf(), 4, binding.contentText)
                .append((mModel as ScenesViewModel).sceneInfo.title)
                .append(StringCipher.decode(byteArrayOf(), 169)).toString()

        (mModel as ScenesViewModel).let {
            // The title text is set before the scene list loads into lottieView.
            it.loadSceneList(binding.lottieView, callback)
        }
    }

    override fun requestAnimation(callback: ResultCallback<Boolean>) {
        (mModel as ScenesViewModel).loopAnimation(binding.lottieView, callback)
        val model = mModel as ScenesViewModel
        // With a loopCount of 3, playOnce runs once currentLoop reaches 2. If loopCount is 0, the
        // test against -1 is true on every loop.
        model.runSceneTasks(
            model.scene.getDefaultFragment(),
        ) { loopCount: Int, currentLoop: Int, justStarted: Boolean ->
            // once the last loop is reached, play the final part a single time
            if (currentLoop >= loopCount - 1) {
                (mModel as ScenesViewModel).playOnce(
                    binding.lottieView, callback
                )
            }
        }
    }

    override fun showContent(callback: ResultCallback<Boolean>) {
        // A non-null default fragment means the task UI replaces the text label.
        if ((mModel as ScenesViewModel).scene.getDefaultFragment() != null) {
            binding.contentText.visibility = View.GONE
            binding.fragmentContainer.visibility = View.VISIBLE
            // The empty tag means no tag is used to find this TaskFragment later.
            FragmentHelper.replaceFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        } else {
            binding.contentText.visibility = View.VISIBLE
            binding.fragmentContainer.visibility = View.GONE
            binding.contentText.text = SpanHelper.newLabelBuilder(byteArrayOf(), 213, binding.contentText)
                .append((mModel as ScenesViewModel).sceneInfo.title)
                .append('\u4e2d').toString()
        }
        (mModel as ScenesViewModel).playAnimation(
            binding.lottieView, callback
        )
    }
}
