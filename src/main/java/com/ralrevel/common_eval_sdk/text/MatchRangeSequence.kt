package com.ralrevel.common_eval_sdk.text

/**
 * A state machine to calculate ranges of matches from [finder].
 * [finder] should be a function such as { startIndex -> ...
 * find the next substring to match and return start index, length, or null when there is none }.
 */
private fun CharSequence.iterator(startIndex: Int, limit: Int,
    finder: CharSequence.(Int) -> Pair<Int, Int>?) = object : Iterator<IntRange> {

    var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    private var currentStartIndex: Int = startIndex.coerceIn(0, length)
    private var nextSearchIndex = currentStartIndex

    var nextRange: IntRange? = null
    var counter: Int = 0

    fun calcNext() {
        // A negative search index means the last range was already produced, so the sequence ends.
        if (nextSearchIndex < 0) {
            nextState = 0
            nextRange = null
        } else {
            // Once the limit is reached, the rest of the input becomes one final range; with limit
            // 3 there are at most 3 ranges.
            if (limit > 0 && ++counter >= limit || nextSearchIndex > length) {
                nextRange = currentStartIndex..lastIndex
                nextSearchIndex = -1
            } else {
                val match = finder(nextSearchIndex)
                if (match == null) {
                    nextRange = currentStartIndex..lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // The range is the text between matches; a match at the start of the input
                    // gives an empty range such as 0 until 0.
                    nextRange = currentStartIndex until index
                    currentStartIndex = index + length
                    // An empty match would be found again at the same index forever, so the search
                    // steps one character ahead.
                    nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calcNext()

        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextRange
        nextRange = null
        nextState = -1
        // The cached range is cleared so that next and hasNext each compute it only once.
        return result as IntRange
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calcNext()
        return nextState == 1
    }
}

class MatchRangeSequence(
    private val input: CharSequence,
    private val start: Int,
    private val limit: Int,
    private val finder: CharSequence.(Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = input.iterator(start, limit, finder)
}
