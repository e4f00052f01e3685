/*
 * Declares an empty abstract base class with no members.
 */
package app.cache.pages

abstract class BaseModel
