package app.data.model2

import com.google.gson.annotations.SerializedName

/**
 * 空气质量详细信息封装类。
 */
class AirQualityDetail {


    class Description {
        @SerializedName("usa")
        private var usa: String = ""

        @SerializedName("chn")
        private var chn: String = ""
    }

    class AqiValues {
        @SerializedName("usa")
        private var usa: Float = 0f

        @SerializedName("chn")
        var chn: Float = 0f
            private set
    }

    @SerializedName("o3")
    private var o3: Float = 0f

    /** 一氧化碳  Carbon monoxide */
    @SerializedName("co")
    private var co: Float = 0f

    /** 可吸入颗粒物  Inhalable particles*/
    @SerializedName("pm10")
    private var pm10: Float = 0f

    /** 二氧化氮  Nitrogen dioxide*/
    @SerializedName("no2")
    private var no2: Float = 0f

    /** 空气质量指数  Air quality index */
    @SerializedName("aqi")
    var aqi: AqiValues? = null
        private set

    /** 二氧化硫  Sulfur dioxide */
    @SerializedName("so2")
    private var so2: Float = 0f

    /** 空气质量描述  Air quality description*/
    @SerializedName("description")
    private var description: Description? = null

    /** 细颗粒物 (PM2.5)  Fine particulate matter (PM2.5) */
    @SerializedName("pm25")
    private var pm25: Float = 0f
}
