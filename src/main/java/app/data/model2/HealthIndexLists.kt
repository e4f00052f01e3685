package app.data.model2

import com.google.gson.annotations.SerializedName

/**
 * 健康指数列表封装类。
 */
class HealthIndexLists {

    /**
     * 紫外线指数列表，类型为 UltravioletDate 的列表。
     * 使用 SerializedName 注解映射到 JSON 中的字段名。
     */
    @SerializedName("ultraviolet")
    var ultraviolet: List<UltravioletDate>? = null
        private set

    /**
     * 舒适指数列表，类型为 ComfortDate 的列表。
     * 使用 SerializedName 注解映射到 JSON 中的字段名。
     */
    @SerializedName("comfort")
    var comfort: List<ComfortDate>? = null
        private set

    /**
     * 洗车指数列表，类型为 CarWashingDate 的列表。
     * 使用 SerializedName 注解映射到 JSON 中的字段名。
     */
    @SerializedName("carWashing")
    var carWashing: List<CarWashingDate>? = null
        private set

    /**
     * 穿衣指数列表，类型为 DressingDateRecord 的列表。
     * 使用 SerializedName 注解映射到 JSON 中的字段名。
     */
    @SerializedName("dressing")
    var dressing: List<DressingDateRecord>? = null
        private set

    /**
     * 感冒指数列表，类型为 ColdRiskDate 的列表。
     * 使用 SerializedName 注解映射到 JSON 中的字段名。
     */
    @SerializedName("coldRisk")
    var coldRisk: List<ColdRiskDate>? = null
        private set
}
