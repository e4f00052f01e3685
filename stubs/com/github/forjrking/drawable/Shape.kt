// Stand-in for the forjrking drawable DSL's Shape (not on the class path): the GradientDrawable shape it names.
package com.github.forjrking.drawable

import android.graphics.drawable.GradientDrawable

enum class Shape(val value: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE),
}
