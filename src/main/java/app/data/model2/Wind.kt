/*
 * Open Gson model for wind direction and speed, both floats that default to 0.
 */
package app.data.model2

import com.google.gson.annotations.SerializedName

/**
 * 风信息封装类。
 */
open class Wind {
    @SerializedName("direction")
    var direction: Float = 0f
        private set

    @SerializedName("speed")
    var speed: Float = 0f
        private set
}
