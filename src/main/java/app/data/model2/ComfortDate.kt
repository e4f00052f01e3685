/*
 * Comfort index with its description and value, plus a private date string.
 */
package app.data.model2

import com.google.gson.annotations.SerializedName

class ComfortDate : HealthIndices.ComfortIndex() {
    @SerializedName("date")
    private var date: String = ""
}
