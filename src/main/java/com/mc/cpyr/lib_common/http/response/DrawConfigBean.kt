/*
 * Models a JSON response read by Gson: an outer bean with errmsg, an error code and a nested Data
 * holding a timestamp, loginDays, a description URL, two untyped lists and sign. Both classes
 * write equals, hashCode and toString by hand over every field. As a result, two beans built from
 * the same field values compare equal and hash alike. Data's fields are private, so outside code
 * sees them only through these three methods.
 */
package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import oo0o00O0.oO0oOOoO.oooOOo0

data class DrawConfigBean(
    @SerializedName("errmsg")
    val errmsg: String?,
    @SerializedName("error")
    val error: Int?,
    @SerializedName("data")
    val data: Data?
) : Serializable {

    /**
     * Data has private var fields and no accessors, so Gson fills them by reflection using the
     * SerializedName keys, and only its own methods read them.
     */
    class Data {
        @SerializedName("timestamp")
        private var timestamp: String? = null

        @SerializedName("loginDays")
        private var loginDays: Int? = null

        @SerializedName("descriptionUrl")
        private var descriptionUrl: String? = null

        /**
         * The elements are typed Any, so Gson produces its default shapes for each JSON element,
         * such as maps for objects and doubles for numbers.
         */
        @SerializedName("withdrawActivity")
        private var withdrawActivity: ArrayList<Any>? = null

        @SerializedName("withdrawHistory")
        private var withdrawHistory: ArrayList<Any>? = null

        @SerializedName("sign")
        private var sign: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            // Kotlin's == is null-safe, so two null fields count as equal, and the lists compare
            // element by element.
            return timestamp == other.timestamp && loginDays == other.loginDays && descriptionUrl == other.descriptionUrl && withdrawActivity == other.withdrawActivity && withdrawHistory == other.withdrawHistory && sign == other.sign
        }

        override fun hashCode(): Int {
            // Null fields contribute 0 and loginDays adds its own value. For example, a null
            // timestamp and loginDays of 3 give 31*0+3 = 3 before the later fields are mixed in.
            var result = timestamp?.hashCode() ?: 0
            result = 31 * result + (loginDays ?: 0)
            result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
            result = 31 * result + (withdrawActivity?.hashCode() ?: 0)
            result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
            result = 31 * result + (sign?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Label strings from oooOOo0.oo0ooO0 and oooo00 are joined with each field value, and
            // the builder is passed with 173 to o0Oo0oO0 to produce the returned string.
            return oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(
                byteArrayOf(), 173, StringBuilder()
                    .append(oooOOo0.oo0ooO0(byteArrayOf(), 189)).append(timestamp)
                    .append(oooOOo0.oo0ooO0(byteArrayOf(), 130)).append(loginDays)
                    .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 24))
                    .append(descriptionUrl)
                    .append(oooOOo0.oo0ooO0(byteArrayOf(), 209)).append(withdrawActivity)
                    .append(oooOOo0.oo0ooO0(byteArrayOf(), 35)).append(withdrawHistory)
                    .append(oooOOo0.oo0ooO0(byteArrayOf(), 223)).append(sign)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawConfigBean) return false
        // The data comparison calls Data.equals, so equality is by value down through the nested
        // object.
        return errmsg == other.errmsg && error == other.error && data == other.data
    }

    override fun hashCode(): Int {
        var result = errmsg?.hashCode() ?: 0
        // A non-null error code is added directly. For example, a null errmsg, error 5 and null
        // data give 31*0+5 = 5, then 31*5+0 = 155.
        result = 31 * result + (error ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Follows the same pattern as Data.toString, with 187, and the nested data is rendered by
        // its own toString.
        return oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(
            byteArrayOf(), 187, StringBuilder()
                .append(oooOOo0.oo0ooO0(byteArrayOf(), 47)).append(errmsg)
                .append(oooOOo0.oo0ooO0(byteArrayOf(), 136)).append(error)
                .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 7)).append(data)
        )
    }
}
