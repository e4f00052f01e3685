package com.app.core.repository

import app.media.config.TypeName

/** The clean module's data for the point clean page: [scope] answers its list of points to fix. */
class CleanJunkRepository {
    val scope = Scope()

    class Scope {
        // Each point is known by its type, and every type the page's list and click listener know is a hidden string,
        // so no point can be named here: the list stops empty.
        fun getRamData(): List<TypeName> = emptyList()
    }
}
