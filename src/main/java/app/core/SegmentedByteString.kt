/*
 * Presents bytes spread over several arrays as one ByteString without joining them. The directory
 * has two halves: entry s is the running end offset of segment s in the logical string, and entry
 * segments.size + s is where that segment's bytes start inside its own array. Reads, comparisons,
 * hashing, digesting and buffer writes walk the segments in order using these two values. Other
 * conversions first flatten everything into a contiguous copy through toByteArray.
 */
package app.core

import app.core.Buffer
import okio.ByteString
import app.core.Segment
import java.security.MessageDigest

/**
 * The superclass gets an empty array, so the overrides here read from segments instead. For
 * example, 3 bytes at position 5 of the first array followed by 4 bytes at position 0 of the
 * second give directory [3, 7, 5, 0] and size 7.
 */
internal class SegmentedByteString(
    @Transient internal val segments: Array<ByteArray>,
    @Transient internal val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {

    /**
     * The last running end offset is the total length.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    override fun base64(): String = toByteString().base64()

    override fun hex(): String = toByteString().hex()

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    /**
     * Feeds each segment's slice to the digest in order, so the result matches digesting the
     * flattened bytes; getInstance throws on an unknown algorithm name.
     */
    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            // nextSegmentOffset minus the previous running end is this segment's length.
            digest.update(segments[s], segmentPos, nextSegmentOffset - segmentOffset)
            segmentOffset = nextSegmentOffset
        }
        return ByteString(digest.digest())
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is ByteString && other.size == size && rangeEquals(0, other, 0, size)
    }

    override fun hashCode(): Int {
        // The cached hashCode field holds zero until computed.
        var result = hashCode
        if (result != 0) return result

        // Same hash as a contiguous ByteString, computed segment by segment.
        result = 1
        var segmentOffset = 0
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val limit = segmentPos + (nextSegmentOffset - segmentOffset)
            for (i in segmentPos until limit) {
                result = 31 * result + segment[i]
            }
            segmentOffset = nextSegmentOffset
        }
        hashCode = result
        return result
    }

    /**
     * Compares a slice of this string with other one segment piece at a time, handing each piece
     * to other.rangeEquals against the backing array; bounds on the other side are left to that
     * call.
     */
    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Rejects a negative offset or a range ending past size.
        if (offset < 0 || offset > size - byteCount) return false

        val limit = offset + byteCount
        var otherOffset = otherOffset
        // segment(offset) gives the starting segment; since the range is contiguous, later pieces
        // just move on to the next index.
        var segmentIndex = segment(offset)
        var offset = offset
        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            // Each piece is clipped to whichever ends first, the range or this segment. With
            // directory [3, 7, 5, 0], offset 2 and byteCount 3 take 1 byte from segment 0 at array
            // position 7, then 2 bytes from segment 1 at position 0.
            val byteCount = minOf(limit, segmentOffset + segmentSize) - offset
            if (!other.rangeEquals(
                    otherOffset,
                    segments[segmentIndex],
                    segmentPos + (offset - segmentOffset),
                    byteCount
                )
            ) {
                return false
            }
            otherOffset += byteCount
            offset += byteCount
            segmentIndex++
        }

        return true
    }

    /**
     * Same walk as the ByteString overload but against a plain array, so both sides are
     * bounds-checked first and each piece goes through arrayRangeEquals.
     */
    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        val limit = offset + byteCount
        var otherOffset = otherOffset
        var segmentIndex = segment(offset)
        var offset = offset
        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val byteCount = minOf(limit, segmentOffset + segmentSize) - offset
            if (!arrayRangeEquals(
                    segments[segmentIndex],
                    segmentPos + (offset - segmentOffset), other,
                    otherOffset,
                    byteCount
                )
            ) {
                return false
            }
            otherOffset += byteCount
            offset += byteCount
            segmentIndex++
        }

        return true
    }

    /**
     * The index is checked against the total length and then mapped into its segment's array. With
     * directory [3, 7, 5, 0], index 4 falls in segment 1 at array index 4 - 3 + 0 = 1.
     */
    override fun getByte(index: Int): Byte {
        checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1)
        val segment = segment(index)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments
            .get(segment)
            .get(index - segmentOffset + segmentPos)
    }

    /**
     * Returns a fresh flattened copy, not a backing array.
     */
    override fun internalArray(): ByteArray = toByteArray()

    override fun toString(): String = toByteString().toString()

    /**
     * Appends the range to buffer as one new Segment per piece touched, each built over
     * segments[segmentIndex] with a start and end position inside that array.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        val limit = offset + byteCount
        var segmentIndex = segment(offset)
        var offset = offset
        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            val byteCount = minOf(limit, segmentOffset + segmentSize) - offset
            val segmentOffset1 = segmentPos + (offset - segmentOffset)
            val newSegment = Segment(
                segments[segmentIndex],
                segmentOffset1,
                segmentOffset1 + byteCount,
                true,
                false
            )
            // An empty buffer gets the first piece as a one-element ring that points to itself and
            // becomes head; later pieces are pushed onto head.prev, the tail.
            if (buffer.head == null) {
                newSegment.prev = newSegment
                newSegment.next = newSegment.prev
                buffer.head = newSegment.next
            } else {
                buffer.head!!.prev!!.push(newSegment)
            }

            offset += byteCount
            segmentIndex++
        }
        // Size grows once by the byteCount parameter, the whole requested range, not by the
        // per-piece local.
        buffer.size += byteCount.toLong()
    }

    fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        for (s in segments.indices) {
            // resultPos always equals the previous running end, so this difference is segment s's
            // length.
            val segmentSize = directory[s] - resultPos
            val segmentPos = directory[segments.size + s]
            segments[s].copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
            resultPos += segmentSize
        }
        return result
    }

    fun toByteString(): ByteString = ByteString(toByteArray())

    private fun writeReplace(): Any = toByteString()
}
