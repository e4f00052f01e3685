/*
 * Refreshes the clean screen whenever an observed value arrives, treating it as a Ranking and
 * binding it to the fragment's container first. It then walks the value's item categories in
 * order: any category whose type is not 1 is passed to the controller by type. A type-1 category
 * is graded by its timestamp, and that grade picks the screen's state. A Perfect grade sends a
 * timed event and switches the visibility of the container and the empty view. Any other grade
 * rebuilds the controller's shared item list from the category's children and refreshes the header
 * adapter.
 */
package app.clean.fragment.action

import androidx.lifecycle.Observer
import app.analytics.tracker.EventTracker
import app.cleanup.model.Group2
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.media.model.Ranking
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper

class CleanListObserver<T>(internal val fragment: TxCleanFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val binding = fragment.cleanContainer
        // The unchecked cast throws ClassCastException if the observed T is not a Ranking, so the
        // observer only suits Ranking sources.
        binding.bindData(binding.context, value as Ranking)
        val playlist = value.item
        if (playlist != null) {
            val categories = playlist.items
            if (categories != null) {
                categories.forEach {
                    if (it.type != 1) {
                        val controller =
                            fragment.requireController()
                        // A null type also reaches this branch, because null != 1, and then the
                        // `!!` throws.
                        val type = it.type!!
                        controller.setItemAdapter(type, it)
                    } else {
                        val ctrl =
                            fragment.requireController()
                        // A new action wrapping this observer is created for each type-1 category
                        // and is used only on the non-Perfect path.
                        val action = ReplaceSelectionAction(this)
                        val value = it.timestamp
                        // Grade thresholds: below 1024000 is Perfect, below 52428800 is Health
                        val gradeName =
                            if (value < 1024000L) TxUiHelper.GRADE.Perfect
                            else if (value < 52428800L) TxUiHelper.GRADE.Health
                            else TxUiHelper.GRADE.Warn
                        // Example: a timestamp of 2000000 is not below 1024000 but is below
                        // 52428800, so it grades Health and goes to the else branch.
                        if (gradeName == TxUiHelper.GRADE.Perfect) {
                            val mode = ctrl.mode
                            val eventName =
                                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 125)
                            val eventParam =
                                when (mode) {
                                    4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(), 21)
                                    2 -> StringDecoder.decode(byteArrayOf(), 170)
                                    else -> StringDecoder.decode(byteArrayOf(), 87)
                                }
                            EventTracker.sendTimedEvent(eventName, eventParam)
                            val bind = ctrl.binding
                            SpanHelper.setVisibility(byteArrayOf(), 253, bind.container, 8)
                            val bind2 = ctrl.binding
                            // 0 is the value of View.VISIBLE. The container call above is passed
                            // 8, the value of View.GONE.
                            bind2.emptyView.visibility =
                                0
                        } else {
                            val bind3 = ctrl.binding
                            SpanHelper.applyVisibility(byteArrayOf(), 193, bind3.container, 0)
                            val bind4 = ctrl.binding
                            bind4.emptyView.visibility =
                                8
                            // Clearing first keeps repeated onChanged calls from piling up
                            // duplicate groups. If children is null, the list stays empty.
                            ctrl.items.clear()
                            it.children
                                ?.groupBy { it.index }
                                ?.forEach { item ->
                                    val childIndex = item.key
                                    ctrl.items.add(
                                        Group2(
                                            enabled = false,
                                            title = when (childIndex) {
                                                1 -> { ctrl.profileInfo?.street }
                                                4 -> { ctrl.profileInfo?.city }
                                                else -> { ctrl.profileInfo?.zipCode }
                                            } ?: "",
                                            sortOrder = item.value.fold(0L) { acc, child ->
                                                acc + child.size
                                            },
                                            entries = item.value.toMutableList()
                                        )
                                    )
                                }
                            ctrl.headerAdapter.items = ctrl.items
                            // The action runs on the list after the adapter holds it, and the
                            // notify call comes last so the redraw reflects any changes the action
                            // made.
                            action(ctrl.items)
                            ctrl.headerAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
