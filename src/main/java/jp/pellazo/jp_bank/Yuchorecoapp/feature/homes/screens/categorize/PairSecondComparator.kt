/*
 * Orders pairs ascending by their second value cut to Int, so 1.2 and 1.9 compare equal.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

/** Pair の 2 番目（数値）で比較する ASC */
class PairSecondComparator<T> : Comparator<Pair<T, Number>> {
    override fun compare(o1: Pair<T, Number>, o2: Pair<T, Number>): Int =
        compareValues(o1.second.toInt(), o2.second.toInt())
}
