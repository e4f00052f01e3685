/*
 * Exposes loading a Lottie composition from the app's assets as an RxJava Observable. Each
 * subscription builds an AnimEmitter, passes it to the observer as its Disposable, then starts the
 * asset load by the animation's name. The library's listener emits the composition followed by
 * completion, or an error when the result is null. It drops either outcome once the subscriber has
 * disposed.
 */
package app.animation.lottie

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import app.di.AppComponentHolder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class LottieObservable(val anim: LottieAnim):Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val emitter = AnimEmitter(observer)
        // Hands over the disposable before the load starts, so the observer can cancel before any
        // result arrives.
        observer.onSubscribe(emitter)
        emitter.run()
    }

    inner class AnimEmitter(val observer: Observer<in LottieComposition>):MainThreadDisposable(), Runnable {

        val loadListener: LottieListener<LottieComposition> = object : LottieListener<LottieComposition> {
            override fun onResult(o: LottieComposition?) {
                if (o == null){
                    if (!isDisposed){
                        observer.onError(NullPointerException("load null anim"))
                    }
                }else{
                    if (!isDisposed){
                        observer.onNext(o)
                        observer.onComplete()
                    }
                }
            }
        }

        override fun run() {
            // Only anim.name is used to pick the asset. The result reaches the observer through
            // loadListener.
            LottieCompositionFactory.fromAsset(AppComponentHolder.baseAppComponent.application, anim.name).addListener(loadListener)
        }

        override fun onDispose() {

        }

    }
}
