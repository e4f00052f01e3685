/*
 * Keeps one shared award value in a LiveData, capped by a RangeSelector state built on first use;
 * each method reaches ensureInitialized first, and addValue does so through the lazy valueHolder.
 * addValue clamps the sum to maxValue, posts it, copies it into state and queues a POST of a JSON
 * snapshot handled by ResultConsumer or ErrorLogger. computeAward draws a random amount for the
 * current value's bucket and trims it to the room left below maxValue.
 */
package app.award.player

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.net.http.client.service.user.api.ApiFactory as ApiProvider
import app.anim.zoom.format
import app.codec.base64.Base64Decoder
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.LazyThreadSafetyMode
import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.lifecycle.MutableLiveData

/**
 * 奖励系统控制器
 */
class AwardController private constructor() {

    /**
     * Holds null until set, which getCurrentValue reads as 0 and addValue treats as nothing to add
     * to.
     */
    val valueHolder: MutableLiveData<Float> by lazy {
        ensureInitialized()
        MutableLiveData<Float>()
    }

    lateinit var state: RangeSelector

    /**
     * 当前value，未取到时返回0
     */
    fun getCurrentValue(): Float {
        ensureInitialized()
        return valueHolder.value ?: 0f
    }

    /**
     * 叠加value，并将新值存入内存和和分桶仓库中
     * 新值如果超过上限，则将上限值存入分桶仓库
     */
    fun addValue(value: Float) {
        // Example: 80 plus 15 gives 95, which is stored as the cap 90.
        valueHolder.value?.let {
            var newValue = it + value

            if (newValue > state.maxValue) {
                newValue = state.maxValue//超过上限就按上限存
            }
            // postValue delivers on the main thread later, while state.value below is set at once.
            valueHolder.postValue(newValue)//内存

            state.value = newValue//分桶

            val ratioFormat: String = format(newValue, state.decimal.unit)
            val json = state.gson.toJson(
                ValueSnapshot(
                    state.minValue.toString(),
                    state.maxValue.toString(),
                    ratioFormat,
                    state.decimal.unit
                )
            )
            // Sent only when requestQueue is non-null; on success the JSON is passed to
            // ResultConsumer as its tag.
            state.requestQueue?.add(
                ApiProvider.create()
                    .post(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 199), json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultConsumer<String>(state, json), ErrorLogger<String>(state))
            )

        }
    }

    /**
     * 计算一个范围内的随机值，有营养值最大值则取小的那个
     */
    fun computeAward(
        hasNut: Boolean = false
    ): Float {
        ensureInitialized()

        // Stays 0 when no rules are current or no room is left below maxValue.
        var i: Float = 0f
        state.getCurrentRules()?.let {
            val levelCount: Int = state.getCurrentRules()?.pickRandomDigits(state.value) ?: 1
            var originalDistance: Float = if (it.getRanges().isNotEmpty()) {
                val index: Int = it.bucketIndex(state.value)
                // Index 5 with 3 ranges uses index 2.
                val maxIndex = if (index > (it.getRanges().size - 1)) {
                    it.getRanges().size - 1
                } else {
                    index
                }
                // A draw of 30, levelCount 2 and scale 100 give 0.6.
                if (hasNut) {//乘以倍数

                    /**
                     * 要注意不能超上限或营养值上限
                     */
                    (it.getRanges()[maxIndex]
                        .random() * levelCount)/*乘倍*/ / state.scale
                } else {
                    (it.getRanges()[maxIndex]
                        .random()/*随机一个数*/) / state.scale
                }
            } else {
                state.getLogger()
                    .warn(
                        RangeSelector::class.java.simpleName +
                                oooOOo0.oo0ooO0(
                                    byteArrayOf(),
                                    254
                                )
                    )
                // With no ranges the award is one unit of scale, e.g. 0.01 with scale 100.
                1f / state.scale
            }


            // Max 90, value 89.5 and a draw of 2 give margin 0.5, so the award is 0.5.
            val margin: Float = state.maxValue - state.value
            if (margin - originalDistance > 0f) {
                i = originalDistance
            } else {//可能的奖励都大于营养值上限，则用营养值上限
                if (margin > 0f)
                    i = margin
            }

            state.getLogger()
                .info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 193) + i)
        }
        return i
    }

    /**
     * 返回按 decimal 精度格式化的字符串
     */
    fun formatAmount(value: Float): String {
        ensureInitialized()
        return format(value, state.decimal.unit)
    }

    /**
     * 返回实际有效等级数
     */
    fun getLevelCount(): Int {
        ensureInitialized()
        // Falls back to 1 when no rules are current, as in computeAward.
        return state.getCurrentRules()?.pickRandomDigits(state.value)
            ?: 1
    }


    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AwardController() }

        fun getInstance(): AwardController = lazyInstance.value

        fun ensureInitialized(): AwardController = getInstance().apply { ensureInitialized() }
    }

    // 确保 state 已初始化
    fun ensureInitialized() {
        // Built once; loadValues runs with FloatIgnorer inside the builder, then with a
        // ValueUpdater bound to this controller.
        if (!this::state.isInitialized) {
            state = RangeSelector().apply {
                defaultValue = 8.88f
                decimal = Decimal.THREE_DECIMAL
                RangeSelector.applyPrecision(this, Decimal.THREE_DECIMAL)
                maxValue = 90.0f
                minValue = 100f
                defaultRules = DigitRuleProvider()
                loadValues(FloatIgnorer)
            }
            state.loadValues(ValueUpdater(this))
        }
    }


}   // ← 单例
