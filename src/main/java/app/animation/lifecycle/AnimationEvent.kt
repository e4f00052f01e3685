/*
 * Models animator lifecycle notifications as a closed set of event types that the transition
 * classes publish to observers. Each subclass hard-codes the three query flags, and its
 * constructor decides which of name and animator are filled.
 */
package app.animation.lifecycle

import android.animation.Animator

/**
 * Only StartEvent and EndEvent carry an animator, and only NamedEvent carries a name; the other
 * cases leave these null, so readers must null-check them.
 */
sealed class AnimationEvent(val name: String?, val animator: Animator?) {
    abstract fun isNamed(): Boolean
    abstract fun isStart(): Boolean
    abstract fun isEnd(): Boolean

    class StartEvent(animator: Animator) : AnimationEvent(null, animator) {
        override fun isNamed(): Boolean {
            return false
        }

        override fun isStart(): Boolean {
            return true
        }

        override fun isEnd(): Boolean {
            return false
        }
    }

    class EndEvent(animator: Animator) : AnimationEvent(null, animator) {
        override fun isNamed(): Boolean {
            return false
        }

        override fun isStart(): Boolean {
            return false
        }

        override fun isEnd(): Boolean {
            return true
        }
    }

    /**
     * CancelEvent and RepeatEvent return false for all three flags, so the only way to tell them
     * apart is a type check.
     */
    class CancelEvent : AnimationEvent(null, null) {
        override fun isNamed(): Boolean {
            return false
        }

        override fun isStart(): Boolean {
            return false
        }

        override fun isEnd(): Boolean {
            return false
        }
    }

    class RepeatEvent : AnimationEvent(null, null) {
        override fun isNamed(): Boolean {
            return false
        }

        override fun isStart(): Boolean {
            return false
        }

        override fun isEnd(): Boolean {
            return false
        }
    }

    class NamedEvent(name: String) : AnimationEvent(name, null) {
        override fun isNamed(): Boolean {
            return true
        }

        override fun isStart(): Boolean {
            return false
        }

        override fun isEnd(): Boolean {
            return false
        }
    }
}
