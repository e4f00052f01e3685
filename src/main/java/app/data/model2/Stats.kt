/*
 * Holds min, max and avg of type T, each null until Gson fills it, plus the date inherited from
 * DateInfo.
 */
package app.data.model2

import com.google.gson.annotations.SerializedName

/**
 * 统计类，用于表示一组数据的最小值、最大值和平均值。
 * @param T 数据类型。
 */
open class Stats<T> : DateInfo() {
    @SerializedName("min")
    var min: T? = null
        private set

    @SerializedName("max")
    var max: T? = null
        private set

    @SerializedName("avg")
    var avg: T? = null
        private set
}
