package app.cache.pages

abstract class BaseViewItem : ViewItem
