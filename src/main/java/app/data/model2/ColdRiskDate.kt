package app.data.model2

import com.google.gson.annotations.SerializedName

/** 感冒指数类  Cold risk index class*/
class ColdRiskDate : HealthIndices.ColdRiskIndex() {
    @SerializedName("date")
    private var date: String = ""
}
