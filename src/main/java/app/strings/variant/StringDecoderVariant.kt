/*
 * Subclasses UiStateViewModel without adding or overriding any members, inheriting its behavior
 * unchanged.
 */
package app.strings.variant

import app.ui.databinding.UiStateViewModel

class StringDecoderVariant : UiStateViewModel()
