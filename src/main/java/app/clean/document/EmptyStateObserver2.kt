/*
 * Reacts to each change of the selection list by switching the clean and share buttons of
 * DocumentCleanFragment between an empty look and a non-empty look.
 */
package app.clean.document

import androidx.lifecycle.Observer
import app.text.SpanHelper

internal class EmptyStateObserver2(private val fragment: DocumentCleanFragment) : Observer<Any> {
    override fun onChanged(list: Any) {

        // The observed value must be a list; any other type throws ClassCastException here.
        val c = list as List<*>
        // Empty selection: both buttons get the false flag and alpha 0.5f through SpanHelper.
        if (c.isEmpty()) {
            SpanHelper.setVisible(
                byteArrayOf(),
                103,
                fragment.binding.cleanButton,
                false
            )
            SpanHelper.setAlpha(
                byteArrayOf(),
                31,
                fragment.binding.cleanButton,
                0.5f
            )
            SpanHelper.setVisible(
                byteArrayOf(),
                103,
                fragment.binding.shareButton,
                false
            )
            SpanHelper.setAlpha(
                byteArrayOf(),
                241,
                fragment.binding.shareButton,
                0.5f
            )
        } else {
            // Non-empty selection: both buttons get the true flag and full alpha.
            SpanHelper.setVisible(
                byteArrayOf(),
                133,
                fragment.binding.cleanButton,
                true
            )
            // The clean button's alpha is set directly, while the share button's goes through
            // SpanHelper below.
            fragment.binding.cleanButton
                .setAlpha(1.0f)
            SpanHelper.setVisible(
                byteArrayOf(),
                21,
                fragment.binding.shareButton,
                true
            )
            SpanHelper.setAlpha(
                byteArrayOf(),
                31,
                fragment.binding.shareButton,
                1.0f
            )
        }
    }

}
