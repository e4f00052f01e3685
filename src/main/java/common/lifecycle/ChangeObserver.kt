package common.lifecycle

import androidx.lifecycle.Observer

/** An observer of any value (the news web page's observers cast it themselves). */
interface ChangeObserver : Observer<Any?>
