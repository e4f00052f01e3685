package com.basic.core.utils

import kotlin.random.Random

/** Picks one of its items at random, each as often as its weight says. */
class WeightRandom<T> {
    class Item<T>(val value: T) {
        var weight = 0
    }

    private val items = mutableListOf<Item<T>>()

    fun add(item: Item<T>, weight: Int) {
        item.weight = weight
        items.add(item)
    }

    fun next(): Item<T> {
        var roll = Random.nextInt(items.sumOf { it.weight })
        for (item in items) {
            if (roll < item.weight) return item
            roll -= item.weight
        }
        return items.last()
    }
}
