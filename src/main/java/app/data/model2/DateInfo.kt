package app.data.model2

import com.google.gson.annotations.SerializedName

/**
 * 日期信息类  Date information class
 */
open class DateInfo {
    @SerializedName("date")
    private var date: String = ""
}
