package app.data.model2

import com.google.gson.annotations.SerializedName

/** 洗车指数类  Car wash index class*/
class CarWashingDate : HealthIndices.CarWashingIndex() {
    @SerializedName("date")
    private var date: String = ""
}
