/*
 * Maps an auth token and user-profile response onto mutable fields through Gson's SerializedName
 * keys, and inherits errcode and errmsg from BaseResponse. Gson fills the object and callers read
 * the fields. equals and hashCode cover the same fourteen fields in the same order, so an
 * unchanged instance can serve as a map key or set entry. toString joins label strings from two
 * decoders with the field values, then hands the builder to SpanHelper.
 */
package wechat.auth.model

import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.google.gson.annotations.SerializedName
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Gson builds this class through its no-argument constructor, so a key absent from the JSON keeps
 * the initializer value, such as 1 for sex or 0 for the timestamps.
 */
class AccessTokenResponse : BaseResponse() {

    @SerializedName("access_token")
    var accessToken: String? = ""

    @SerializedName("expires_in")
    var expiresIn: Int? = 0

    @SerializedName("refresh_token")
    var refreshToken: String? = ""

    @SerializedName("openid")
    var openId: String? = ""

    @SerializedName("scope")
    var scope: String? = ""

    @SerializedName("unionid")
    var unionId: String? = ""

    @SerializedName("nickname")
    var nickname: String? = ""

    @SerializedName("sex")
    var sex: Int? = 1

    @SerializedName("headimgurl")
    var headImgUrl: String? = ""

    @SerializedName("province")
    var province: String? = ""

    @SerializedName("city")
    var city: String? = ""

    @SerializedName("country")
    var country: String? = ""

    @SerializedName("createdTime")
    var createdTime: Long = 0

    @SerializedName("updateTime")
    var updateTime: Long = 0

    override fun toString(): String {
        // Field labels are stored encoded and decoded on demand.
        val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 129)).append(accessToken)
                .append(StringDecoder.decode(byteArrayOf(), 169)).append(expiresIn)
                .append(StringDecoder.decode(byteArrayOf(), 88)).append(refreshToken)
                .append(StringDecoder.decode(byteArrayOf(), 46)).append(openId)
                .append(StringDecoder.decode(byteArrayOf(), 24)).append(scope)
                .append(StringDecoder.decode(byteArrayOf(), 143)).append(unionId)
                .append(StringDecoder.decode(byteArrayOf(), 158)).append(nickname)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 170)).append(sex)
                .append(StringDecoder.decode(byteArrayOf(), 111)).append(headImgUrl)
                .append(StringDecoder.decode(byteArrayOf(), 64)).append(province)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 26)).append(city)
                .append(StringDecoder.decode(byteArrayOf(), 206)).append(country)
                .append(StringDecoder.decode(byteArrayOf(), 92)).append(createdTime)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 131)).append(updateTime)
        return SpanHelper.decodeAndBuild(byteArrayOf(), 119, builder)
    }

    override fun equals(other: Any?): Boolean {
        // Fields compare with Kotlin ==, so two nulls match. The errcode and errmsg held by
        // BaseResponse are not compared, and the is-check also accepts subclasses.
        return this === other || other is AccessTokenResponse &&
                accessToken == other.accessToken &&
                expiresIn == other.expiresIn &&
                refreshToken == other.refreshToken &&
                openId == other.openId &&
                scope == other.scope &&
                unionId == other.unionId &&
                nickname == other.nickname &&
                sex == other.sex &&
                headImgUrl == other.headImgUrl &&
                province == other.province &&
                city == other.city &&
                country == other.country &&
                createdTime == other.createdTime &&
                updateTime == other.updateTime
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 and counts null as 0, matching equals field for
        // field; for example, accessToken "a" (hash 97) and expiresIn 0 give 31*97+0 = 3007 after
        // the second step.
        var hash = (this.accessToken?.hashCode() ?: 0)
        hash = 31 * hash + (expiresIn?.hashCode() ?: 0)
        hash = 31 * hash + (refreshToken?.hashCode() ?: 0)
        hash = 31 * hash + (openId?.hashCode() ?: 0)
        hash = 31 * hash + (scope?.hashCode() ?: 0)
        hash = 31 * hash + (unionId?.hashCode() ?: 0)
        hash = 31 * hash + (nickname?.hashCode() ?: 0)
        hash = 31 * hash + (sex?.hashCode() ?: 0)
        hash = 31 * hash + (headImgUrl?.hashCode() ?: 0)
        hash = 31 * hash + (province?.hashCode() ?: 0)
        hash = 31 * hash + (city?.hashCode() ?: 0)
        hash = 31 * hash + (country?.hashCode() ?: 0)
        // Long.hashCode XORs the high and low 32 bits into an Int; these two fields are non-null,
        // so no fallback is needed.
        hash = 31 * hash + (createdTime.hashCode())
        hash = 31 * hash + (updateTime.hashCode())
        return hash
    }
}
