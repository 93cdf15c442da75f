/*
 * A closed float range where emptiness is !(start <= endInclusive), so a NaN bound also makes the
 * range empty. All empty ranges compare equal and share hash code -1.
 */
package app.core

class FloatRange(override val start: Float, override val endInclusive: Float) : ClosedFloatingPointRange<Float> {

    override fun equals(obj: Any?): Boolean {
        if (obj is FloatRange) {
            // This branch runs when at least one side is non-empty, and then both bounds must
            // match. For example, 1..2 never equals the empty 2..1.
            if (!isEmpty() || !obj.isEmpty()) {
                val range = obj as FloatRange?
                if (start != range!!.start || endInclusive != range.endInclusive) {
                    return false
                }
                return true
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else start.hashCode() * 31 + endInclusive.hashCode()
    }

    override fun isEmpty(): Boolean {
        return !(start <= endInclusive)
    }

    override fun lessThanOrEquals(a: Float, b: Float): Boolean {
        return a <= b
    }

    override fun toString(): String {
        return start.toString() + ".." + endInclusive
    }
}
