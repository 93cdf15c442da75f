package app.core

object BufferUtils {

    @JvmField
    val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray()

    /** Returns true if the range within this buffer starting at `segmentPos` in `segment`
     * is equal to `bytes[bytesOffset..bytesLimit)`.  */
    fun rangeEquals(
        segment: Segment,
        segmentPos: Int,
        bytes: ByteArray,
        bytesOffset: Int,
        bytesLimit: Int
    ): Boolean {
        // Copies of the parameters so the walk can move across segments without changing the
        // caller's values.
        var segment = segment
        var segmentPos = segmentPos
        var segmentLimit = segment.limit
        var data = segment.data

        var i = bytesOffset
        while (i < bytesLimit) {
            // Moves on to the next segment when the current one is used up; the caller must ensure
            // enough bytes follow.
            if (segmentPos == segmentLimit) {
                segment = segment.next!!
                data = segment.data
                segmentPos = segment.pos
                segmentLimit = segment.limit
            }

            if (data[segmentPos] != bytes[i]) {
                return false
            }

            segmentPos++
            i++
        }

        return true
    }

    /** Returns the string up to but not including `newline` and consumes the line terminator,
     * together with a '\r' right before it.
     *
     * @param newline byte offset of the '\n' character.
     */
    fun readUtf8Line(buffer: Buffer, newline: Long): String {
        return when {
            // Checks newline > 0 first so a '\n' at offset 0 never reads before the buffer start.
            newline > 0 && buffer.getByte(newline - 1) == '\r'.toByte() -> {
                // Read everything until '\r\n', then skip the '\r\n'.
                val result = buffer.readUtf8(newline - 1)
                // Skips both '\r' and '\n'.
                buffer.skip(2L)
                result
            }
            else -> buffer.readUtf8(newline).also {
                // Skip the '\n'.
                buffer.skip(1L)
            }
        }
    }

    /**
     * Searches for the first byte string in `options` that matches the buffer. Returns the
     * index of that result, or -1 if no match is found. Returns -2 instead when
     * `selectTruncated` is set and the buffer ends before a match is decided.
     */
    fun selectPrefix(
        buffer: Buffer,
        options: Options,
        selectTruncated: Boolean
    ): Int {
        // With no data a match can never be decided, so truncation or no match is reported at
        // once.
        val head = buffer.head ?: return if (selectTruncated) -2 else -1 // Empty buffer.
        var s: Segment? = head

        var data = head.data
        var pos = head.pos
        var limit = head.limit

        var triePos = 0
        var prefixIndex = -1

        val trie = options.trie

        navigateTrie@
        while (true) {
            // Each trie node starts with an opcode: negative means scan that many bytes, positive
            // means select among that many bytes.
            val scanOrSelect = trie[triePos++]
            val possiblePrefixIndex = trie[triePos++]

            // Remembers the longest option that has fully matched so far, used if a later step
            // fails.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }

            if (s == null) break@navigateTrie

            var nextStep = 0
            if (scanOrSelect < 0) {
                // Scan, node, pick+
                val scanByteCount = -1 * scanOrSelect
                val trieLimit = triePos + scanByteCount
                while (true) {
                    val byte = data[pos++].toInt() and 0xff
                    // A mismatch ends the search with the best prefix found so far.
                    if (byte != trie[triePos++]) return prefixIndex

                    val scanComplete = triePos == trieLimit
                    if (pos == limit) {
                        s = s!!.next!!
                        pos = s.pos
                        data = s.data
                        limit = s.limit

                        // Back at the head: the buffer is exhausted.
                        if (s === head) {
                            // Input ended partway through a scan, so the outcome is undecided.
                            if (!scanComplete) break@navigateTrie
                            s = null
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // Pick, node, node+
                val byte = data[pos++].toInt() and 0xff
                val rangeLimit = triePos + scanOrSelect
                while (true) {
                    if (triePos == rangeLimit) return prefixIndex
                    if (byte == trie[triePos]) {
                        // Child pointers sit scanOrSelect entries after the matching byte list.
                        nextStep = trie[triePos + scanOrSelect]
                        if (pos == limit) {
                            s = s!!.next!!
                            pos = s.pos
                            data = s.data
                            limit = s.limit
                            // Back at the head: the buffer is exhausted.
                            if (s === head) {
                                s = null
                            }
                        }
                        break
                    }
                    triePos++
                }
            }

            // Non-negative entries are option indexes; negative ones are offsets of the next node.
            if (nextStep >= 0) return nextStep
            triePos = -nextStep
        }
        // Input ran out before a leaf, so the result is truncated or the last full prefix.
        return if (selectTruncated) -2 else prefixIndex
    }
}
