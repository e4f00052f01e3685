/*
 * Holds settings read from JSON by annotated key names and turns several of them into boolean
 * flags, each computed by comparing a stored string with a value produced by StringDecoder.decode
 * or decodeAndDecrypt at read time. Fields are filled by the deserializer, since every setter here
 * is private or absent. Flags are recomputed on each read, so nothing is cached. equals and
 * hashCode cover all fifteen fields, while toString prints ten of them.
 */
package ad.config

import app.auth.bean.SerialKey as JsonName
import com.google.gson.annotations.SerializedName
import com.shield.strings.codec.impl.decodeAndDecrypt
import StringDecryptor.StringDecryptor.StringDecoder

class AppSettings2 {
    @SerializedName("tool")
    var tool: String? = null
        private set

    /**
     * These three keys use the imported SerialKey alias rather than Gson's SerializedName.
     */
    @JsonName("n1")
    var code3: String? = null
        private set

    @JsonName("o1")
    private var code1: String? = null

    @JsonName("p1")
    private var code2: String? = null

    @SerializedName("yx")
    var yxCode: String? = null
        private set

    @SerializedName("ggl")
    private var google: String? = null

    @SerializedName("csy")
    private var csyCode: String? = null

    @SerializedName("r_enable")
    private var enable: String? = null

    @SerializedName("r_enable2")
    private var enable2: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("lottery")
    private var lottery: String? = null

    @SerializedName("ccy")
    private var currency: String? = null

    @SerializedName("wd")
    private var withdraw: String? = null

    @SerializedName("r_report")
    private var report: String? = null
    @SerializedName("c_enable")
    private var c_enable: String? = null

    /**
     * A missing value counts as set; only a value that is present must equal the decoded one.
     */
    val isEnableSet: Boolean
        get() = enable == null || enable == StringDecoder.decode(byteArrayOf(),113)

    /**
     * Follows the same null-means-set rule as isEnableSet, with its own decoded value.
     */
    val isEnable2Set: Boolean
        get() = enable2 == null || enable2 == StringDecoder.decode(byteArrayOf(),17)

    /**
     * Unlike isEnableSet, a missing code2 gets no fallback to true, so the result rests on the
     * decoded comparison alone.
     */
    val isCode2Set: Boolean
        get() = code2 == StringDecoder.decode(byteArrayOf(),41)

    val isCsyCodeSet: Boolean
        get() {
            // Empty strings become null before the comparison, so an empty value and a missing key
            // behave the same.
            val csyCode = csyCode.takeUnless { it.isNullOrEmpty() }
            return csyCode == StringDecoder.decode(byteArrayOf(),51)
        }

    // True when yx is missing or empty; otherwise it has to match the expected value.
    val isYxCodeEmpty: Boolean
        get() {
            // The local shadows the property, so the check below sees the empty-to-null mapping.
            val yxCode = yxCode.takeUnless { it.isNullOrEmpty() }
            return yxCode == null || yxCode == StringDecoder.decode(byteArrayOf(),114)
        }

    fun isGoogleSet(): Boolean {
        return google == StringDecoder.decode(byteArrayOf(),223)
    }

    fun isCurrencySet(): Boolean {
        return currency == StringDecoder.decode(byteArrayOf(),211)
    }

    val isLotterySet: Boolean
        get() = lottery == decodeAndDecrypt(byteArrayOf(),127)

    val isReportSet: Boolean
        get() {
            val report = report.takeUnless { it.isNullOrEmpty() }
            return report == decodeAndDecrypt(byteArrayOf(),20)
        }

    val isPhoneSet: Boolean
        get() = phone == StringDecoder.decode(byteArrayOf(),36)



    /**
     * Decoded labels are placed between the values, null fields print as "null", and withdraw,
     * enable, enable2, report and c_enable are left out.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(),129) + tool + decodeAndDecrypt(byteArrayOf(),209) + code3 + decodeAndDecrypt(byteArrayOf(),178) + code1 + decodeAndDecrypt(byteArrayOf(),116) + phone + decodeAndDecrypt(byteArrayOf(),197) + lottery + StringDecoder.decode(byteArrayOf(),225) + google + decodeAndDecrypt(byteArrayOf(),207) + currency + decodeAndDecrypt(byteArrayOf(),14) + yxCode + decodeAndDecrypt(byteArrayOf(),101) + code2 + decodeAndDecrypt(byteArrayOf(),141) + csyCode
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The exact class check means a subclass instance never equals an AppSettings2.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as AppSettings2
        return tool == that.tool && code3 == that.code3 &&
                code1 == that.code1 && phone == that.phone &&
                google == that.google && currency == that.currency && withdraw == that.withdraw &&
                lottery == that.lottery && yxCode == that.yxCode && code2 == that.code2 &&
                csyCode == that.csyCode && enable == that.enable && enable2 == that.enable2 &&
                report == that.report && c_enable == that.c_enable
    }

    override fun hashCode(): Int {
        // Folds each field with the multiplier 31 in the same order as equals, with null adding 0,
        // so equal objects always get equal hashes.
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (code3?.hashCode() ?: 0)
        result = 31 * result + (code1?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (google?.hashCode() ?: 0)

        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (withdraw?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yxCode?.hashCode() ?: 0)
        result = 31 * result + (code2?.hashCode() ?: 0)
        result = 31 * result + (csyCode?.hashCode() ?: 0)
        result = 31 * result + (enable?.hashCode() ?: 0)
        result = 31 * result + (enable2?.hashCode() ?: 0)
        result = 31 * result + (report?.hashCode() ?: 0)
        result = 31 * result + (c_enable?.hashCode() ?: 0)
        return result
    }
}
