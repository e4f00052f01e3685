package app.data.model2

import com.google.gson.annotations.SerializedName

/**
 * 空气质量封装类。
 */
class AirQuality {
    /**
     * 细颗粒物，类型为 Any 的列表。
     * 使用 SerializedName 注解映射到 JSON 中的字段名 "pm25"。
     */
    @SerializedName("pm25")
    private var pm25: List<Any>? = null

    /**
     * 空气质量指数，类型为 AqiStat 的列表。
     * 使用 SerializedName 注解映射到 JSON 中的字段名 "aqi"。
     */
    @SerializedName("aqi")
    var aqi: List<AqiStat>? = null
        private set
}
