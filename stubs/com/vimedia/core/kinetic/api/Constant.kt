// Stand-in for the vimedia kinetic SDK's Constant (ad SDK, not on Maven Central): its config types and result codes.
package com.vimedia.core.kinetic.api

class Constant {
    enum class CFGTYPE { PRIMARY, SECONDARY, TERTIARY, QUATERNARY }

    enum class CFGCODE { SUCCESS, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET, FAIL_DEBUG, FAIL_ADFLAG }
}
