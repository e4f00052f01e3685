/*
 * Declares an abstract class that implements the type imported as ViewItem and adds nothing to it.
 */
package app.cache.pages

import app.cache.pages.PageCallback as ViewItem

abstract class BaseViewItem : ViewItem
