package app.ads.cache

import kotlin.random.Random

/** Picks one of its items at random, each as often as its weight says. */
class WeightedPicker<T> {

    class WeightedItem<T>(val value: T)

    private val items = ArrayList<Pair<WeightedItem<T>, Int>>()

    fun addItem(item: WeightedItem<T>, weight: Int) {
        items.add(item to weight)
    }

    fun pickEntry(): WeightedItem<T> {
        var point = Random.nextInt(items.sumOf { it.second })
        for ((item, weight) in items) {
            if (point < weight) return item
            point -= weight
        }
        throw NoSuchElementException()
    }

    fun pick(): T = pickEntry().value
}
