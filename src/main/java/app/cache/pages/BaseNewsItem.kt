/*
 * Declares an abstract PageCallback subtype that adds no members or behavior.
 */
package app.cache.pages

abstract class BaseNewsItem : PageCallback
