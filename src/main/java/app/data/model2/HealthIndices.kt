package app.data.model2

import com.google.gson.annotations.SerializedName

/**
 * 健康指数封装类。
 */
class HealthIndices {

    /** 紫外线指数类  Ultraviolet index class
     */
    open class UltravioletIndex {
        /**
         * 描述   Description
         */
        @SerializedName("desc")
        var desc: String? = null
            private set

        /** 指数值  Index value */
        @SerializedName("index")
        var index: Int = 0
            private set
    }
    /** 舒适指数类  Comfort index class*/
    open class ComfortIndex {
        @SerializedName("index")
        private var index: Int = 0
        @SerializedName("desc")
        var desc: String = ""
            private set
    }

    /** 洗车指数类  Car wash index class*/
    open class CarWashingIndex {
        @SerializedName("desc")
        var desc: String? = null
            private set

        @SerializedName("index")
        private var index: Int = 0
    }

    /** 穿衣指数类  Dressing index class*/
    open class DressingIndex {

        @SerializedName("desc")
        var desc: String? = null
            private set

        @SerializedName("index")
        private var index: Int = 0
    }

    /** 感冒指数类  Cold risk index class*/
    open class ColdRiskIndex {
        @SerializedName("desc")
        var desc: String? = null
            private set

        @SerializedName("index")
        private var index: Int = 0
    }

    @SerializedName("ultraviolet")
    var ultraviolet: UltravioletIndex =
    UltravioletIndex()
        private set

    /** 舒适指数  Comfort index */
    @SerializedName("comfort")
    var comfort: ComfortIndex = ComfortIndex()
        private set

    /** 洗车指数  Car wash index */
    @SerializedName("carWashing")
    var carWashing: CarWashingIndex =
    CarWashingIndex()
        private set

    /**
     * 穿衣指数 Dressing index
     */
    @SerializedName("dressing")
    var dressing: DressingIndex = DressingIndex()
        private set

    /**
     * 感冒指数 Cold risk index
     */
    @SerializedName("coldRisk")
    var coldRisk: ColdRiskIndex = ColdRiskIndex()
        private set
}
