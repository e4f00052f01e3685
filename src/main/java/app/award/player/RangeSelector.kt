/*
 * Holds a value with min and max bounds and a precision scale, and fetches them from a network
 * snapshot while the value is still zero. loadValues either hands back the held value at once or
 * issues a GET. On the main thread it then updates the value, bounds and scale from the parsed
 * ValueSnapshot, posts the value to valueSubject and calls the callback. getCurrentRules picks the
 * DigitRules to expose from the global AwardLottery mode.
 */
package app.award.player

import app.award.lottery.AwardLottery
import app.di.baseAppComponent
import app.base.log.ErrorLogger as ScopedLog
import app.base.core.lib.net.adapter.OpenAdapterHub
import app.codec.bytes.string.decode.ByteStringDecoder
import app.sync.model.ModelParser
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.lifecycle.MutableLiveData

class RangeSelector {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 164)
        }

        fun applyPrecision(priceValueController: RangeSelector, precision: Decimal) {
            // 按精度档位的顺序取缩放倍数
            priceValueController.scale = when (precision.ordinal) {
                0 -> 0f
                1 -> 10f
                2 -> 100f
                3 -> 1000f
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    /**
     * The bounds keep these values when the snapshot omits or misformats them.
     */
    var minValue = 100f
    var maxValue = 100f
    var value = 0f
    var defaultValue = 0f

    val gson: Gson = baseAppComponent.provide()

    val valueSubject = MutableLiveData<Float>()
    var decimal: Decimal = Decimal.THREE_DECIMAL

    var defaultRules: DigitRules? = null
    private var currentRules: DigitRules? = null

    /**
     * Starts at 0 and is replaced by applyPrecision.
     */
    var scale: Float = 0f


    fun getLogger() = ScopedLog.create(ByteStringDecoder.decode(byteArrayOf(), 181))

    fun getCurrentRules(): DigitRules? {
        when (AwardLottery.mode.ordinal) {
            // Modes 0 to 4 expose defaultRules and mode 5 exposes none. Any other ordinal keeps
            // the last chosen rules.
            0, 1, 2, 3, 4 -> currentRules = defaultRules
            5 -> currentRules = null
        }
        return currentRules
    }


    /**
     * If this is null, loadValues issues no request and never calls its callback.
     */
    var requestQueue: CompositeDisposable? = CompositeDisposable()
    fun loadValues(lambda: (Float) -> Unit) {
        val current = this.value
        // Zero means the value is not loaded yet, so a value or a default of 0 starts a new
        // request on every call.
        if (current != 0f) {
            lambda(current)
            return
        }

        requestQueue?.let { queue ->
            val overAll = ByteStringDecoder.decode(byteArrayOf(), 206)
            val snapshotReq = OpenAdapterHub.instance().GET(overAll)
                    .responseDelegator(ModelParser<ValueSnapshot, ValueSnapshot>(overAll, ValueSnapshot::class.java))

            queue.add(snapshotReq.observeOn(AndroidSchedulers.mainThread()).subscribe({ record ->
                val it = record as ValueSnapshot?
                if (it != null) {
                    /**
                     * A missing field gives defaultValue. Text that toFloat cannot parse is logged
                     * and also gives defaultValue. For example, "12.5" becomes 12.5f.
                     */
                    this@RangeSelector.value = try {
                        it.currentText?.toFloat() ?: this@RangeSelector.defaultValue
                    } catch (e: Exception) {
                        getLogger().info(ByteStringDecoder.decode(byteArrayOf(), 249) + e.message)
                        defaultValue
                    }

                    /**
                     * A unit that matches no Decimal falls back to THREE_DECIMAL.
                     */
                    val decimal = Decimal.values().find { decimal -> decimal.unit == it.unit } ?: Decimal.THREE_DECIMAL
                    applyPrecision(this, decimal)
                    /**
                     * Unlike the value, min and max fall back to their previous values and not to
                     * a default.
                     */
                    this@RangeSelector.minValue = try {
                        it.minText?.toFloat() ?: this@RangeSelector.minValue
                    } catch (e: Exception) {
                        getLogger().info(oooOOo0.oo0ooO0(byteArrayOf(), 94) + e.message)
                        this@RangeSelector.minValue
                    }
                    this@RangeSelector.maxValue = try {
                        it.maxText?.toFloat() ?: this@RangeSelector.maxValue
                    } catch (e: Exception) {
                        getLogger().info(ByteStringDecoder.decode(byteArrayOf(), 248) + e.message)
                        this@RangeSelector.maxValue
                    }
                    /**
                     * postValue hands the value to LiveData observers asynchronously, while the
                     * callback below runs directly.
                     */
                    this@RangeSelector.valueSubject.postValue(this@RangeSelector.value)
                    getLogger().info(oooOOo0.oo0ooO0(byteArrayOf(), 149) + this@RangeSelector.value)
                    lambda(this@RangeSelector.value)
                } else {
                    // A null snapshot resets the value to defaultValue without posting to
                    // valueSubject or changing the bounds.
                    this@RangeSelector.value = this@RangeSelector.defaultValue
                    lambda(this@RangeSelector.value)
                }
            }, {
                // A failed request also resets the value to defaultValue and still calls the
                // callback once.
                getLogger().error(ByteStringDecoder.decode(byteArrayOf(), 87) + it.message)
                this@RangeSelector.value = this@RangeSelector.defaultValue
                lambda(this@RangeSelector.value)
            }))
        }
    }
}
