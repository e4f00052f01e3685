package app.data.model2

import com.google.gson.annotations.SerializedName

class UltravioletDate : HealthIndices.UltravioletIndex() {
    @SerializedName("date")
    private var date: String = ""
}
