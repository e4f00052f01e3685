/*
 * Lists template ids 1, 2 and 3; @JvmField makes the array a plain static field for Java callers.
 */
package app.ad.template

object TemplateIds {
    @JvmField
    val templateIds = intArrayOf(1, 2, 3)
}
