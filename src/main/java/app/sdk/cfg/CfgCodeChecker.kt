/*
 * Answers FeatureFlags checks on a raw config result code by converting it with CfgCodes.toCfgCode
 * and comparing the resulting CFGCODE.
 */
package app.sdk.cfg

import app.feature.flags.FeatureFlags
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class CfgCodeChecker : FeatureFlags {
    override fun isSuccess(code: Int): Boolean =
        CfgCodes.toCfgCode(code) == CFGCODE.SUCCESS
    override fun isExpired(code: Int): Boolean =
        CfgCodes.toCfgCode(code) == CFGCODE.FAIL_EXPIRES
    /**
     * Unknown codes become FAIL_CONNECT_ERROR, so they count as retryable; code 7 (FAIL_DEBUG)
     * makes all four checks return false.
     */
    override fun isRetryable(code: Int): Boolean =
        when (CfgCodes.toCfgCode(code)) {
            CFGCODE.FAIL_NET,
            CFGCODE.FAIL_CONNECT_ERROR,
            CFGCODE.FAIL_CONFIG_ERROR,
            CFGCODE.FAIL_APIGET,
            CFGCODE.FAIL_ADFLAG -> true
            else -> false
        }
    override fun isTasking(code: Int): Boolean =
        CfgCodes.toCfgCode(code) == CFGCODE.FAIL_TASKING
}
