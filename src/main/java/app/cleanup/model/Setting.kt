/*
 * Pairs a fixed key with a mutable enabled flag and a replaceable no-argument callback.
 */
package app.cleanup.model

data class Setting(
  val key: String,
  var enabled: Boolean,
  var value: () -> Unit,
)
