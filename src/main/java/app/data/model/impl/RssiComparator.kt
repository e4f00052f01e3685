/*
 * Sorts by descending level by swapping operands: -40 before -70.
 */
package app.data.model.impl

import android.net.wifi.ScanResult

internal class RssiComparator<T> : Comparator<ScanResult> {
    override fun compare(o1: ScanResult, o2: ScanResult): Int {
        return compareValues(o2.level, o1.level)
    }
}
