/*
 * Declares an empty class, holding no state and no behavior.
 */
package app.cache.pages

class Placeholder
