package app.ad.container

import android.view.ViewGroup

fun createHost(container: ViewGroup): ViewGroupHost {
    return ViewGroupHost(container)
}
