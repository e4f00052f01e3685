/*
 * Translates raw integer result codes into CFGCODE values, and CFGTYPE constants into integer
 * indices.
 */
package app.sdk.cfg

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import kotlin.NoWhenBranchMatchedException

object CfgCodes {

    /**
     * Codes 0 to 8 map one-to-one; any other value, such as -1 or 9, falls back to
     * FAIL_CONNECT_ERROR instead of throwing.
     */
    fun toCfgCode(code: Int): CFGCODE =
        when (code) {
            0 -> CFGCODE.SUCCESS
            1 -> CFGCODE.FAIL_TASKING
            2 -> CFGCODE.FAIL_EXPIRES
            3 -> CFGCODE.FAIL_NET
            4 -> CFGCODE.FAIL_CONNECT_ERROR
            5 -> CFGCODE.FAIL_CONFIG_ERROR
            6 -> CFGCODE.FAIL_APIGET
            7 -> CFGCODE.FAIL_DEBUG
            8 -> CFGCODE.FAIL_ADFLAG
            else -> CFGCODE.FAIL_CONNECT_ERROR
        }

    // 按枚举声明顺序映射为下标
    fun toCfgTypeIndex(cfgtype: CFGTYPE): Int =
        when (cfgtype.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
}
