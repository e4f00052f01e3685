// Stand-in for the ad-mediation SDK's ADConfig (com.vimedia): its ad positions (obfuscated names as the code calls them); it holds none of its own.
package com.vimedia.core.kinetic.config

class ADConfig(val oO0oOoOo: List<Position>? = null) {

    class Position(val oO0oOoOo: String?, private val type: String?, val oo0oOo: String?) {
        fun getType(): String? = type
    }
}
