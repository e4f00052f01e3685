package app.base.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Glide transitions for loaded pictures. */
object TransitionFactories {
    val crossFade: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().build()
}
