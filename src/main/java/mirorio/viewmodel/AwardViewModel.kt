package mirorio.viewmodel

import app.base.core.common.util.log.Logger
import app.mirorio.module.award.entity.ScratchConfig
import app.mirorio.module.award.repository.ScratchRepository
import app.mirorio.module.base.util.award.AwardCalculator
import app.mirorio.module.base.viewmodel.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlin.random.Random
import oo0o00O0.oO0oOOoO.oooOOo0
import oo0o00O0.ooOoOooO.oO0oooo0

class AwardViewModel : BaseViewModel() {
    lateinit var config: ScratchConfig
    var count: Int = 0
    var points: Int
    val scratchItems: ArrayList<String>
    val loading: oO0oooo0<Boolean> = oO0oooo0()
    val message: oO0oooo0<String>
    val itemsData: oO0oooo0<ArrayList<String>>
    val awardData: oO0oooo0<GameAwardType>
    val visible: oO0oooo0<Boolean>
    val coinAmount: oO0oooo0<Float>
    val cashAmount: oO0oooo0<Float>
    val bonusAmount: oO0oooo0<Float>
    val repository: ScratchRepository by lazy { ScratchRepository() }

    fun getLogger(): Logger.Printer {
        val logger = Logger.tag(
                AwardViewModel::class.java.simpleName
        )
        return logger
    }

    fun addAward(type: GameAwardType) {
        val amount = AwardCalculator.calculate(AwardCalculator.source.current(), false, 1)
        when (type.ordinal) {
            0 -> coinAmount.oo0o0ooO(amount)
            1 -> cashAmount.oo0o0ooO(amount)
            2 -> bonusAmount.oo0o0ooO(amount)
        }
    }

    init {
        points = 50
        scratchItems = ArrayList()
        message = oO0oooo0()
        itemsData = oO0oooo0()
        awardData = oO0oooo0()
        visible = oO0oooo0()
        coinAmount = oO0oooo0()
        cashAmount = oO0oooo0()
        bonusAmount = oO0oooo0()
        val key = oooOOo0.oo0ooO0(byteArrayOf(), 28)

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

            while (firstDigit == 0 || firstDigit == 1 || firstDigit == 2 || firstDigit == 4) {
                firstDigit = 3
            }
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
            itemsData.oo0o0ooO(scratchItems)
        }
    }

    companion object {
        init {
            oooOOo0.oo0ooO0(byteArrayOf(), 160)
        }
    }
}
