/*
 * Wraps a string key so equality and hashing follow that string.
 */
package app.ad.model

data class AdKey(val key: String)
