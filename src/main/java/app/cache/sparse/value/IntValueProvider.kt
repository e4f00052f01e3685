/*
 * Contract for anything that can supply a single Int value on demand.
 */
package app.cache.sparse.value

interface IntValueProvider {

  fun value(): Int
}
