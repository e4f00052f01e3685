// Stand-in for the vimedia mediation SDK's ADDefine (ad SDK, not on Maven Central): its load result codes.
package com.vimedia.ad.common

class ADDefine {
    enum class ADResult { SUCCESS, FAIL }
}
