/*
 * Base for animators that follow a LifecycleOwner and publish AnimationEvent values through one
 * MutableLiveData. Construction registers an observer mapping onResume to resume, onPause to pause
 * and onDestroy to release, then hands the LiveData to attachResultTo. Subclasses implement the
 * four abstract operations and post to getState.
 */
package app.animation.lifecycle

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

abstract class LifecycleAnimator(
    var owner: LifecycleOwner,
    attachResultTo: (MutableLiveData<AnimationEvent?>) -> Unit
) {
    /**
     * Must stay declared above the init block: initializers and init run in source order, and init
     * reads it through getState.
     */
    val stateLazy: Lazy<MutableLiveData<AnimationEvent?>> = lazy { MutableLiveData() }

    init {
        val ownerValue = owner

        val ownerLifecycle = ownerValue.lifecycle

        // Pauses, resumes and releases the animation along with the owner's lifecycle
        val observer = object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {

            }

            override fun onStart(owner: LifecycleOwner) {

            }

            override fun onResume(owner: LifecycleOwner) {

                resume()
            }

            override fun onPause(owner: LifecycleOwner) {

                pause()
            }

            override fun onStop(owner: LifecycleOwner) {

            }

            override fun onDestroy(owner: LifecycleOwner) {

                release()

                // Runs after release so the subclass can cancel first; removal stops callbacks
                // from the destroyed owner.
                ownerLifecycle?.removeObserver(this)
            }
        }

        ownerLifecycle?.addObserver(observer)

        attachResultTo(getState)
    }

    val getState: MutableLiveData<AnimationEvent?>
        get() = this.stateLazy.value

    abstract fun pause()

    abstract fun release()

    abstract fun resume()

    abstract fun startAnimation(view: View, duration: Long, vararg keyframes: Float)
}
