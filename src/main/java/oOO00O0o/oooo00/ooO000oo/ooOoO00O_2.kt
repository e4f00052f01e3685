package oOO00O0o.oooo00.ooO000oo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that ad time-outs and workers continue on: the main thread. */
object ooOoO00O_2 {
    val oO0oOoOo: CoroutineDispatcher = Dispatchers.Main
}
