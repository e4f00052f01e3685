/*
 * Gson model with two nested readings. The local reading holds intensity, status and datasource,
 * and the nearest reading holds intensity, distance and status. Every field is private and has a
 * default, so fields missing from the JSON stay at 0f, an empty string or a fresh nested object.
 */
package app.data.model2

import com.google.gson.annotations.SerializedName

/**
 * 天气信息封装类。
 */
class Weather {
    class LocalInfo {
        @SerializedName("intensity")
        private var intensity: Float = 0f

        @SerializedName("status")
        private var `状态`: String = ""

        @SerializedName("datasource")
        private var `数据源`: String = ""
    }

    class NearestInfo {
        @SerializedName("intensity")
        private var intensity: Float = 0f

        @SerializedName("distance")
        private var distance: Float = 0f

        @SerializedName("status")
        private var `状态`: String = ""
    }

    @SerializedName("local")
    private var local: LocalInfo = LocalInfo()

    @SerializedName("nearest")
    private var nearest: NearestInfo = NearestInfo()
}
