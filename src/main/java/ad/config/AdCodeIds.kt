/*
 * Holds six ad code strings that Gson fills from the JSON keys named in each annotation; a key
 * missing from the JSON leaves its field at the empty-string default.
 */
package ad.config

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    @SerializedName("interstitialCodeId")
    private var openScreenId: String = ""

    @SerializedName("preAdCodeId")
    private var iconId: String = ""

    @SerializedName("excitingAdCodeId")
    private var excitementId: String = ""

    @SerializedName("bannerCodeId")
    private var bannerId: String = ""

    @SerializedName("minAdCodeId")
    private var feedId: String = ""

    @SerializedName("sdkAppid")
    private var includeLocationConfiguration: String = ""
}
