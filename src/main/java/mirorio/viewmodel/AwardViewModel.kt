/*
 * Holds the state for a scratch-card award screen. On creation it requests a ScratchConfig from
 * the repository, and ResultConsumer or ErrorStateHandler writes the config, points, loading flag
 * and message back into this model. It also builds 26 random item strings and publishes them
 * through itemsData. addAward turns a computed amount into one of three LiveData values chosen by
 * award type.
 */
package mirorio.viewmodel

import app.base.core.common.util.log.Logger
import app.mirorio.module.award.entity.ScratchConfig
import app.mirorio.module.award.repository.ScratchRepository
import app.mirorio.module.base.util.award.AwardCalculator
import app.mirorio.module.base.viewmodel.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlin.random.Random
import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.lifecycle.MutableLiveData

class AwardViewModel : BaseViewModel() {
    lateinit var config: ScratchConfig
    var count: Int = 0
    /**
     * Starts at 50 and is replaced by the config's points once the fetch succeeds or fails.
     */
    var points: Int
    val scratchItems: ArrayList<String>
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val message: MutableLiveData<String>
    val itemsData: MutableLiveData<ArrayList<String>>
    val awardData: MutableLiveData<GameAwardType>
    val visible: MutableLiveData<Boolean>
    val coinAmount: MutableLiveData<Float>
    val cashAmount: MutableLiveData<Float>
    val bonusAmount: MutableLiveData<Float>
    /**
     * Created on first access, which is the fetch in init.
     */
    val repository: ScratchRepository by lazy { ScratchRepository() }

    fun getLogger(): Logger.Printer {
        val logger = Logger.tag(
                AwardViewModel::class.java.simpleName
        )
        return logger
    }

    fun addAward(type: GameAwardType) {
        val amount = AwardCalculator.calculate(AwardCalculator.source.current(), false, 1)
        // Ordinal 0 posts to coinAmount, 1 to cashAmount and 2 to bonusAmount. Any other award
        // type still computes the amount but posts nothing.
        when (type.ordinal) {
            0 -> coinAmount.postValue(amount)
            1 -> cashAmount.postValue(amount)
            2 -> bonusAmount.postValue(amount)
        }
    }

    init {
        points = 50
        scratchItems = ArrayList()
        message = MutableLiveData()
        itemsData = MutableLiveData()
        awardData = MutableLiveData()
        visible = MutableLiveData()
        coinAmount = MutableLiveData()
        cashAmount = MutableLiveData()
        bonusAmount = MutableLiveData()
        val key = oooOOo0.oo0ooO0(byteArrayOf(), 28)

        // The fetch starts only after every LiveData above is assigned, because the handlers post
        // to loading and message on this model.
        addDisposable(
            repository.fetch(key, ScratchConfig::class.java)
                .ooOOooOO(Ooooo.oooo00.oooo00.ooOOoo.oooo00.O00ooo0O_3)
                .oOo000o(Ooooo.oooo00.oooo00.oooo00.O00ooo0O.oO0oOoOo.oooo00())
                .ooOOoo(
                    ResultConsumer(this),
                    ErrorStateHandler(this)
                )
        )

        val digitRange = 0..9
        repeat(26) {
            var firstDigit = digitRange.random(Random)

            // Replaces 0, 1, 2 or 4 with 3, so the first digit is always 3, 5, 6, 7, 8 or 9; for
            // example, a draw of 4 becomes 3.
            while (firstDigit == 0 || firstDigit == 1 || firstDigit == 2 || firstDigit == 4) {
                firstDigit = 3
            }
            // Each item joins fixed text pieces with the first digit, one random digit, four more
            // random digits and the repository's suffix.
            scratchItems.add(
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 50)
                            +  oooOOo0.oo0ooO0(
                            byteArrayOf(),
                            71
                    )  +  firstDigit  +  digitRange.random(Random)  +  oooOOo0.oo0ooO0(
                            byteArrayOf(),
                            165
                    )  +  digitRange.random(Random)  +  digitRange.random(Random)  +  digitRange.random(
                            Random
                    )  +  digitRange.random(Random)  +  oooOOo0.oo0ooO0(
                            byteArrayOf(),
                            196
                    )  +  repository.suffixProvider.suffix()
            )
            // Posts the same list object after every addition.
            itemsData.postValue(scratchItems)
        }
    }

    companion object {
        init {
            oooOOo0.oo0ooO0(byteArrayOf(), 160)
        }
    }
}
