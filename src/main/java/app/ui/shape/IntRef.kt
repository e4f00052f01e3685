/*
 * Mutable integer holder that lets createShape bump a count applyBackground reads.
 */
package app.ui.shape

class IntRef(
    @JvmField var value: Int
)
