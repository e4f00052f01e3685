/*
 * Read-only record of one app shortcut: package, activity, label, nullable icon, rank, creation
 * time and intent URI.
 */
package app.db.dao2

import android.graphics.drawable.Drawable

data class AppShortcut(
    val packageName: String,
    val label: String,
    val activityName: String,
    val createdAt: Long,
    val icon: Drawable?,
    val rank: Long,
    val intentUri: String
)
