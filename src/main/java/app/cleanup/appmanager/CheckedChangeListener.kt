package app.cleanup.appmanager

import android.widget.CompoundButton

import oOO00O0O.oOo000o.oOOoooOO_2

class CheckedChangeListener(val owner: AppManagerAdapter, val position: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Remember the checked state under the item's key, then refresh the selection.
        owner.viewModel.checkedStates.put(oOOoooOO_2.ooO000o0(owner.items, position).key, isChecked)
        owner.updateSelectedSize()
    }
}
