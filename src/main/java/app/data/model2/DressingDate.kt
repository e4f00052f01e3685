package app.data.model2

import com.google.gson.annotations.SerializedName

/** 带日期的日出日落信息类  Sun rise and set information class with date
 */
class DressingDate : SunInfo() {
    /**
     * 日期   Date
     */
    @SerializedName("date")
    private var date: String = ""
}
