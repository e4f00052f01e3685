package app.animation.lottie

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.app.main.base.di.holder.AppComponentHolder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class LottieObservable(val anim: LottieAnim):Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val emitter = AnimEmitter(observer)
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
            LottieCompositionFactory.oO0oOoOo(AppComponentHolder.baseAppComponent.context, anim.name).O00ooo0O(loadListener)
        }

        override fun onDispose() {

        }

    }
}
