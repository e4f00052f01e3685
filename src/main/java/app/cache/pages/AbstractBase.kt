/*
 * Abstract base adding nothing beyond the PageCallback contract, aliased BindingContract.
 */
package app.cache.pages

import app.cache.pages.PageCallback as BindingContract

abstract class AbstractBase : BindingContract
