package app.cache.pages

abstract class AbstractBase : BindingContract
