/*
 * A compound view that inflates a layout with a switch and a text label, reads a count and an auto
 * flag from XML attributes (falling back to 50 and true), and pushes both into those children.
 * Callers later change them through the two setters and watch the switch through the listener
 * setter.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.module_lottery.R
import StringDecryptor.StringDecryptor.StringDecoder

class ResidueDegreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var lotteryNum: Int = 50
    private var autoLottery = true
    private lateinit var switchView: SwitchCompat
    private lateinit var residueTextView: AppCompatTextView

    init {
        val view = inflate(context, R.layout.lottery_view_residue_degree, this)
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ResidueDegreeView
        ).apply {
            lotteryNum = getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
            autoLottery = getBoolean(R.styleable.ResidueDegreeView_isAuto, true)
            recycle()
        }
        switchView = view.findViewById(R.id.residue_degree_sv)
        residueTextView = view.findViewById(R.id.residue_degree_tv)

        // These setters write to the lateinit children, so they must run after the findViewById
        // calls above; earlier they would throw UninitializedPropertyAccessException.
        setAutoNum(lotteryNum)
        setAutoLottery(autoLottery)
    }

    fun setAutoLottery(boolean: Boolean) {
        autoLottery = boolean
        // Changing isChecked fires any checked-change listener already set, if the state actually
        // changes.
        switchView.isChecked = autoLottery
    }

    fun setAutoNum(num: Int) {
        lotteryNum = num
        // A negative count is stored but leaves the label showing its previous text.
        if (lotteryNum >= 0) {
            // The label is a decoded prefix with the number appended, so a count of 50 ends in
            // "50".
            val string = StringDecoder.decode(byteArrayOf(), 26) + lotteryNum
            residueTextView.text = string
        }
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Passing null removes the current listener.
        switchView.setOnCheckedChangeListener(listener)
    }
}
