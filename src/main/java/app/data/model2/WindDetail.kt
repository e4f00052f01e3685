/*
 * Adds a private datetime string to the inherited wind direction and speed.
 */
package app.data.model2

import com.google.gson.annotations.SerializedName

class WindDetail : Wind() {
    /** 日期时间  Datetime*/
    @SerializedName("datetime")
    private var datetime: String = ""
}
