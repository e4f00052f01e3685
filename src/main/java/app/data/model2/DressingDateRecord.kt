package app.data.model2

import com.google.gson.annotations.SerializedName

class DressingDateRecord : HealthIndices.DressingIndex() {
    // 日期字段，使用 SerializedName 注解映射到 JSON 中的字段名。
    @SerializedName("date")
    private var date: String = ""
}
