/*
 * Adds to ViewTypeSelector a function that picks an item's binder class by comparing the item's
 * lang with four decoded strings. The cases are checked in order, so the first match wins. The
 * third case, and any value that matches none of them, falls back to resolveItemClass.
 */
package app.feed.ad.adapter

import app.codec.base64.Base64Decoder
import app.cache.pages.ItemModel
import app.list.binder.ItemBinder
import kotlin.reflect.KClass
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Picks the binder class for an item from its type string
 */
val ViewTypeSelector.viewTypeSelectorLambda: (Int, ItemModel) -> KClass<out ItemBinder>
    get() = { index: Int, item: ItemModel ->
        when (item.lang) {
            Base64Decoder.decode(byteArrayOf(), 130) -> NewFeedAdAdapter::class
            StringDecoder.decode(byteArrayOf(), 107) -> ImageItemDelegate::class
            StringDecoder.decode(byteArrayOf(), 8) -> resolveItemClass(item)
            Base64Decoder.decode(byteArrayOf(), 139) -> VideoItemDelegate::class
            else -> resolveItemClass(item)
        }
    }
