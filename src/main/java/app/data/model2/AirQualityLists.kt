package app.data.model2

import com.google.gson.annotations.SerializedName

/** 空气质量列表封装类。 */
class AirQualityLists {
    /** 细颗粒物 (PM2.5) 统计列表。  List of PM2.5 statistics */
    @SerializedName("pm25")
 private var pm25: List<Stats<Float>>? = null
    /** 空气质量指数统计列表，使用 AqiValues 类型。 List of air quality index statistics using AqiValues. */
    @SerializedName("aqi")
    private var aqi: List<Stats<AirQualityDetail.AqiValues>>? = null
}
