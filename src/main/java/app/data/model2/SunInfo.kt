/*
 * Open Gson base model that holds sunrise and sunset times as strings. Both nested objects start
 * as instances with an empty time, so they are non-null until JSON replaces them. Outside code can
 * read them but cannot set them.
 */
package app.data.model2

import com.google.gson.annotations.SerializedName

/** 日出日落信息类  Sun rise and set information class*/
open class SunInfo {
    class SunriseInfo {
        @SerializedName("time")
        var time: String = ""
            private set
    }

    class SunsetInfo {
        @SerializedName("time")
        var time: String = ""
            private set
    }

    @SerializedName("sunrise")
    var sunrise: SunriseInfo = SunriseInfo()
        private set

    @SerializedName("sunset")
    var sunset: SunsetInfo = SunsetInfo()
        private set


}
