/*
 * Regex extension helpers: find the next match from an index, wrapped as id3 or null, and turn
 * match bounds into ranges that exclude end.
 */
package app.core

import java.util.regex.MatchResult
import java.util.regex.Matcher
import app.core.id3
import app.core.jd3

public fun Matcher.findNext(startIndex: Int, input: CharSequence): id3? {
    return if (find(startIndex)) jd3(this, input) else null
}

public fun MatchResult.range(): IntRange {
    return start() until end()
}

public fun MatchResult.range(index: Int): IntRange {
    return start(index) until end(index)
}
