package app.ui.text

import app.text.SpanHelper

/** This text with each of [caption] (where it occurs) in [color]. */
fun String.highlight(caption: Array<String>, color: Int): CharSequence = SpanHelper.setStyleSpans(this, caption, color)
