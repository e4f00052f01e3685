/*
 * Builds a view background from seven sets of shape attributes: a normal look plus checked,
 * checkable, focused, pressed, selected and enabled looks. applyBackground hands each set to
 * createShape, which returns null when every attribute is zero and otherwise a GradientDrawable
 * whose dp sizes are converted to pixels. A shared IntRef counts how many shapes were built. Only
 * after all seven calls does applyBackground read that count, to decide whether to leave the
 * background alone, set the normal shape directly or wrap the shapes in a StateListDrawable.
 */
package app.ui.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import common.util.view.metrics.dp2px

/**
 * Each state's attributes become one state-list entry, added in the fixed order checked,
 * checkable, focused, pressed, selected, enabled, then the catch-all. A StateListDrawable shows
 * the first entry that matches, so this order is also the priority. For example, a view that is
 * both focused and pressed shows the focused shape when both are given.
 */
@Suppress("unused")
fun applyBackground(view: View,

                    normalRadius: Float, normalTopLeft: Float, normalBottomLeft: Float, normalBottomRight: Float, normalTopRight: Float, normalColor: Int,
                    normalStrokeColor: Int, normalStrokeWidth: Float, normalDashWidth: Float, normalDashGap: Float,
                    normalOrientation: Int, normalGradientType: Int, normalGradientStartColor: Int, normalGradientCenterColor: Int, normalGradientEndColor: Int, normalGradientCenterX: Float, normalGradientCenterY: Float, normalGradientRadius: Float,

                    checkedRadius: Float, checkedTopLeft: Float, checkedBottomLeft: Float, checkedBottomRight: Float, checkedTopRight: Float, checkedColor: Int,
                    checkedStrokeColor: Int, checkedStrokeWidth: Float, checkedDashWidth: Float, checkedDashGap: Float,
                    checkedOrientation: Int, checkedGradientType: Int, checkedGradientStartColor: Int, checkedGradientCenterColor: Int, checkedGradientEndColor: Int, checkedGradientCenterX: Float, checkedGradientCenterY: Float, checkedGradientRadius: Float,

                    checkableRadius: Float, checkableTopLeft: Float, checkableBottomLeft: Float, checkableBottomRight: Float, checkableTopRight: Float, checkableColor: Int,
                    checkableStrokeColor: Int, checkableStrokeWidth: Float, checkableDashWidth: Float, checkableDashGap: Float,
                    checkableOrientation: Int, checkableGradientType: Int, checkableGradientStartColor: Int, checkableGradientCenterColor: Int, checkableGradientEndColor: Int, checkableGradientCenterX: Float, checkableGradientCenterY: Float, checkableGradientRadius: Float,

                    focusedRadius: Float, focusedTopLeft: Float, focusedBottomLeft: Float, focusedBottomRight: Float, focusedTopRight: Float, focusedColor: Int,
                    focusedStrokeColor: Int, focusedStrokeWidth: Float, focusedDashWidth: Float, focusedDashGap: Float,
                    focusedOrientation: Int, focusedGradientType: Int, focusedGradientStartColor: Int, focusedGradientCenterColor: Int, focusedGradientEndColor: Int, focusedGradientCenterX: Float, focusedGradientCenterY: Float, focusedGradientRadius: Float,

                    pressedRadius: Float, pressedTopLeft: Float, pressedBottomLeft: Float, pressedBottomRight: Float, pressedTopRight: Float, pressedColor: Int,
                    pressedStrokeColor: Int, pressedStrokeWidth: Float, pressedDashWidth: Float, pressedDashGap: Float,
                    pressedOrientation: Int, pressedGradientType: Int, pressedGradientStartColor: Int, pressedGradientCenterColor: Int, pressedGradientEndColor: Int, pressedGradientCenterX: Float, pressedGradientCenterY: Float, pressedGradientRadius: Float,

                    selectedRadius: Float, selectedTopLeft: Float, selectedBottomLeft: Float, selectedBottomRight: Float, selectedTopRight: Float, selectedColor: Int,
                    selectedStrokeColor: Int, selectedStrokeWidth: Float, selectedDashWidth: Float, selectedDashGap: Float,
                    selectedOrientation: Int, selectedGradientType: Int, selectedGradientStartColor: Int, selectedGradientCenterColor: Int, selectedGradientEndColor: Int, selectedGradientCenterX: Float, selectedGradientCenterY: Float, selectedGradientRadius: Float,

                    enabledRadius: Float, enabledTopLeft: Float, enabledBottomLeft: Float, enabledBottomRight: Float, enabledTopRight: Float, enabledColor: Int,
                    enabledStrokeColor: Int, enabledStrokeWidth: Float, enabledDashWidth: Float, enabledDashGap: Float,
                    enabledOrientation: Int, enabledGradientType: Int, enabledGradientStartColor: Int, enabledGradientCenterColor: Int, enabledGradientEndColor: Int, enabledGradientCenterX: Float, enabledGradientCenterY: Float, enabledGradientRadius: Float,

                    current: Drawable?,
                    checkable: Drawable?,
                    focused: Drawable?,
                    pressed: Drawable?,
                    selected: Drawable?,
                    enabled: Drawable?,
                    default: Drawable?) {
    // Starts at zero, and createShape adds one for each shape it actually returns.
    val count = IntRef(0)
    // The normal shape is the only one that can become the background by itself, without a state
    // list.
    val resolvedNormal = createShape(view, count,
        normalRadius, normalTopLeft, normalBottomLeft, normalBottomRight, normalTopRight, normalColor, normalStrokeColor, normalStrokeWidth, normalDashWidth, normalDashGap, normalOrientation, normalGradientType, normalGradientStartColor, normalGradientCenterColor, normalGradientEndColor, normalGradientCenterX, normalGradientCenterY, normalGradientRadius
    )

    val resolvedChecked = createShape(view, count,
        checkedRadius, checkedTopLeft, checkedBottomLeft, checkedBottomRight, checkedTopRight, checkedColor, checkedStrokeColor, checkedStrokeWidth, checkedDashWidth, checkedDashGap, checkedOrientation, checkedGradientType, checkedGradientStartColor, checkedGradientCenterColor, checkedGradientEndColor, checkedGradientCenterX, checkedGradientCenterY, checkedGradientRadius
    )

    val resolvedCheckable = createShape(view, count,
        checkableRadius, checkableTopLeft, checkableBottomLeft, checkableBottomRight, checkableTopRight, checkableColor, checkableStrokeColor, checkableStrokeWidth, checkableDashWidth, checkableDashGap, checkableOrientation, checkableGradientType, checkableGradientStartColor, checkableGradientCenterColor, checkableGradientEndColor, checkableGradientCenterX, checkableGradientCenterY, checkableGradientRadius
    )

    val resolvedFocused = createShape(view, count,
        focusedRadius, focusedTopLeft, focusedBottomLeft, focusedBottomRight, focusedTopRight, focusedColor, focusedStrokeColor, focusedStrokeWidth, focusedDashWidth, focusedDashGap, focusedOrientation, focusedGradientType, focusedGradientStartColor, focusedGradientCenterColor, focusedGradientEndColor, focusedGradientCenterX, focusedGradientCenterY, focusedGradientRadius
    )

    val resolvedPressed = createShape(view, count,
        pressedRadius, pressedTopLeft, pressedBottomLeft, pressedBottomRight, pressedTopRight, pressedColor, pressedStrokeColor, pressedStrokeWidth, pressedDashWidth, pressedDashGap, pressedOrientation, pressedGradientType, pressedGradientStartColor, pressedGradientCenterColor, pressedGradientEndColor, pressedGradientCenterX, pressedGradientCenterY, pressedGradientRadius
    )

    val resolvedSelected = createShape(view, count,
        selectedRadius, selectedTopLeft, selectedBottomLeft, selectedBottomRight, selectedTopRight, selectedColor, selectedStrokeColor, selectedStrokeWidth, selectedDashWidth, selectedDashGap, selectedOrientation, selectedGradientType, selectedGradientStartColor, selectedGradientCenterColor, selectedGradientEndColor, selectedGradientCenterX, selectedGradientCenterY, selectedGradientRadius
    )

    val resolvedEnabled = createShape(view, count,
        enabledRadius, enabledTopLeft, enabledBottomLeft, enabledBottomRight, enabledTopRight, enabledColor, enabledStrokeColor, enabledStrokeWidth, enabledDashWidth, enabledDashGap, enabledOrientation, enabledGradientType, enabledGradientStartColor, enabledGradientCenterColor, enabledGradientEndColor, enabledGradientCenterX, enabledGradientCenterY, enabledGradientRadius
    )

    // There are three outcomes. A count of 0 leaves the background untouched. A count of 1 that is
    // the normal shape sets that shape directly. Anything else builds a state list. For example,
    // if only pressed attributes are set, the count is 1 but resolvedNormal is null, so the else
    // branch runs and builds a pressed entry with the old background as its fallback.
    when {
        count.value == 0 -> Unit
        count.value == 1 && resolvedNormal != null -> view.background = resolvedNormal
        else -> {
            // The apply block runs before the assignment, so view.background inside it still
            // refers to the previous background.
            view.background = StateListDrawable().apply {
                // Null results are skipped, so a state with no attributes adds no entry and falls
                // through to the catch-all.
                resolvedChecked?.let { addState(intArrayOf(android.R.attr.state_checked), it) }
                resolvedCheckable?.let { addState(intArrayOf(android.R.attr.state_checkable), it) }
                resolvedFocused?.let { addState(intArrayOf(android.R.attr.state_focused), it) }
                resolvedPressed?.let { addState(intArrayOf(android.R.attr.state_pressed), it) }
                resolvedSelected?.let { addState(intArrayOf(android.R.attr.state_selected), it) }
                resolvedEnabled?.let { addState(intArrayOf(android.R.attr.state_enabled), it) }
                // Fall back to the view's existing background as the default state
                if (resolvedNormal != null) {
                    // Added last, so any matching state entry above takes precedence over it. The
                    // normal shape is preferred over the old background.
                    addState(intArrayOf(0), resolvedNormal)
                } else if (view.background != null) {
                    // The old background is reused as the fallback only when no normal shape was
                    // built.
                    addState(intArrayOf(0), view.background)
                }
            }
        }
    }
}

/**
 * Converts through dp2px on the view's context and widens the result to Float, for the values
 * GradientDrawable takes as floats.
 */
fun dpToPx(view: View, dp: Float): Float {
    return dp2px(view.context, dp).toFloat()
}

/**
 * Counting happens inside this method, so a caller must pass the same IntRef for every state it
 * wants included in the total.
 */
fun createShape(view: View,
                count: IntRef,
                radius: Float, topLeft: Float, bottomLeft: Float, bottomRight: Float, topRight: Float, color: Int,
                strokeColor: Int, strokeWidth: Float, dashWidth: Float, dashGap: Float,
                orientation: Int, gradientType: Int, gradientStartColor: Int, gradientCenterColor: Int, gradientEndColor: Int, gradientCenterX: Float, gradientCenterY: Float, gradientRadius: Float): Drawable? {
    // One non-zero attribute is enough to produce a drawable. For example, strokeWidth 1 with
    // everything else 0 still yields a shape.
    if (isZeroFloat(radius)
        && isZeroFloat(topLeft)
        && isZeroFloat(bottomLeft)
        && isZeroFloat(bottomRight)
        && isZeroFloat(topRight)
        && isZeroInt(color)
        && isZeroInt(strokeColor)
        && isZeroFloat(strokeWidth)
        && isZeroFloat(dashWidth)
        && isZeroFloat(dashGap)
        && isZeroInt(orientation)
        && isZeroInt(gradientType)
        && isZeroInt(gradientStartColor)
        && isZeroInt(gradientCenterColor)
        && isZeroInt(gradientEndColor)
        && isZeroFloat(gradientCenterX)
        && isZeroFloat(gradientCenterY)
        && isZeroFloat(gradientRadius)) return null
    return GradientDrawable().apply {
        // A non-zero radius overrides all four corner values. The array holds an x and y radius
        // per corner, in the order top-left, top-right, bottom-right, bottom-left. For example,
        // radius 0 with topLeft 8 rounds only the top-left corner, by 8 dp in pixels.
        cornerRadii = if (radius == 0f)
            floatArrayOf(dpToPx(view, topLeft), dpToPx(view, topLeft), dpToPx(view, topRight), dpToPx(view, topRight), dpToPx(view, bottomRight), dpToPx(view, bottomRight), dpToPx(view, bottomLeft), dpToPx(view, bottomLeft))
        else floatArrayOf(dpToPx(view, radius), dpToPx(view, radius), dpToPx(view, radius), dpToPx(view, radius), dpToPx(view, radius), dpToPx(view, radius), dpToPx(view, radius), dpToPx(view, radius))

        // A solid color wins over any gradient colors. A color of 0 counts as not set here.
        if (color != 0) {
            setColor(color)
        } else if (gradientStartColor != 0 || gradientCenterColor != 0 || gradientEndColor != 0) {
            // An unset center or end color goes into the array as 0.
            colors = intArrayOf(gradientStartColor, gradientCenterColor, gradientEndColor)
            // gradientType is passed through unchanged, and 1 is GradientDrawable's radial type,
            // as checked below.
            setGradientType(gradientType)
            // Codes 0 to 7 each turn the direction by 45 degrees from TOP_BOTTOM. Any other code
            // falls back to TOP_BOTTOM, the same as 0.
            setOrientation(when (orientation) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            })
            // For a radial gradient, a center coordinate of 0 becomes 0.5, the middle. An explicit
            // 0 therefore cannot put the center on an edge.
            if (gradientType == 1) {
                setGradientCenter(if (gradientCenterX == 0f) 0.5f else gradientCenterX, if (gradientCenterY == 0f) 0.5f else gradientCenterY)
                setGradientRadius(dpToPx(view, gradientRadius))
            }
        }

        // Reached only after the all-zero check, so the count reflects real shapes. Stroke width
        // goes through dp2px directly as an integer, while the dash sizes use dpToPx floats.
        count.value++
        setStroke(dp2px(view.context, strokeWidth), strokeColor, dpToPx(view, dashWidth), dpToPx(view, dashGap))
    }
}

/**
 * Exact comparison, so any non-zero value counts as set.
 */
fun isZeroInt(int: Int) = int == 0

/**
 * Exact comparison, so even a tiny value such as 0.001f counts as set.
 */
fun isZeroFloat(float: Float) = float == 0F
