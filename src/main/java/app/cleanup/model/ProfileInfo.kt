/*
 * Holds mutable name, contact and postal address fields; each has a default, so it can be built
 * without arguments.
 */
package app.cleanup.model

data class ProfileInfo(
  var firstName: String = "",
  var lastName: String = "",
  var email: String = "",
  var phone: String = "",
  var street: String = "",
  var city: String = "",
  var zipCode: String = ""
)
