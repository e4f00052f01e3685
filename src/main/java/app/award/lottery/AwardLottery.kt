package app.award.lottery

import com.mc.cpyr.lib_common.utils.Model

/** The game the awards are computed for. */
object AwardLottery {
    var mode: Model = Model.NONE
}
