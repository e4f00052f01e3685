/*
 * Declares an empty class Defaults with no members or behavior.
 */
package app.navigation.builder

class Defaults
