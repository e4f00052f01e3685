/*
 * Declares an empty class with no members or behavior.
 */
package app.data.model.impl

class Holder {
}
