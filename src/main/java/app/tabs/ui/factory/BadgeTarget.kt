/*
 * Contract for a view that shows a numeric badge or a dot badge.
 */
package app.tabs.ui.factory

interface BadgeTarget {

    fun setBadge(count: Int)
    fun setBadge(isBadgeDot: Boolean)
}
