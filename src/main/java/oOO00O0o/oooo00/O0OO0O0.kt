package oOO00O0o.oooo00

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that config reads run on, off the main thread: the IO pool. */
object O0OO0O0 {
    val oooo00_4: CoroutineDispatcher = Dispatchers.IO
}
