package ad.config

import com.google.gson.annotations.SerializedName as JsonKey

class AdCodeIds {
    @JsonKey("interstitialCodeId")
    private var openScreenId: String = ""

    @JsonKey("preAdCodeId")
    private var iconId: String = ""

    @JsonKey("excitingAdCodeId")
    private var excitementId: String = ""

    @JsonKey("bannerCodeId")
    private var bannerId: String = ""

    @JsonKey("minAdCodeId")
    private var feedId: String = ""

    @JsonKey("sdkAppid")
    private var includeLocationConfiguration: String = ""
}
