/*
 * Maps up to four tab entries from JSON into nullable fields; a tab missing from the JSON stays
 * null. Each Tab holds string settings that default to empty. Tab equality and hashing use type,
 * sdkType, sdkAppid and sdkCode but leave out promoteId. So two tabs that differ only in promoteId
 * are equal, yet their toString output differs.
 */
package ad.config

import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.google.gson.annotations.SerializedName
import app.crypto.StringDecryptor

class AdTabs {
    @SerializedName("tab3")
    val thirdTab: Tab? = null

    @SerializedName("tab2")
    val secondTab: Tab? = null

    @SerializedName("tab4")
    val fourthTab: Tab? = null

    @SerializedName("tab1")
    val firstTab: Tab? = null

    companion object {
        /**
         * Runs once, when the companion is first initialized, and only triggers the decrypt calls.
         */
        init {
            // decoded values are discarded
            StringDecryptor.decrypt(byteArrayOf(39), 22)
            StringDecryptor.decrypt(byteArrayOf(-85), 153)
            StringDecryptor.decrypt(byteArrayOf(22), 37)
            StringDecryptor.decrypt(byteArrayOf(82), 102)
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 90)
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 183)
        }
    }

    class Tab {
        @SerializedName("type")
        val type: String = ""

        @SerializedName("sdkType")
        val sdkType: String = ""

        @SerializedName("sdkAppid")
        val sdkAppid: String = ""

        @SerializedName("sdkCode")
        val sdkCode: String = ""

        @SerializedName("promoteld")
        val promoteId: String = ""

        override fun equals(other: Any?): Boolean {
            // For any object that is not a Tab, this falls back to the default identity check.
            if (other !is Tab) {
                return super.equals(other)
            }
            return type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
        }

        override fun hashCode(): Int {
            // Uses the same four fields as equals and leaves out promoteId, which keeps equal tabs
            // hashing alike.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Puts a decrypted label before each of the five fields, then hands the builder to
            // SpanHelper for a final decoded piece and the returned string.
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 240)).append(type)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 251)).append(sdkType)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 161)).append(sdkAppid)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 123)).append(sdkCode)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 164)).append(promoteId)
            return SpanHelper.appendDecodedAndBuild(byteArrayOf(), 154, builder)
        }
    }
}
