/*
 * Request body in application/x-www-form-urlencoded form, built from names and values that are
 * already encoded. It writes name=value pairs joined by '&', and one routine both writes to the
 * sink and, using a scratch buffer, counts the bytes for contentLength.
 */
package app.core

import java.nio.charset.Charset

class FormBody(
    encodedNames: List<String>,
    encodedValues: List<String>
) : RequestBody() {

    val encodedNames = EmptyBytes.immutableCopy(encodedNames)
    val encodedValues = EmptyBytes.immutableCopy(encodedValues)

    override fun contentType(): MimeType? = CONTENT_TYPE
    override fun contentLength(): Long = writeOrCountBytes(null, true)
    override fun writeTo(sink: ChainableByteSink) {
        writeOrCountBytes(sink, false)
    }

    /**
     * When counting, it writes into a new buffer, reads its size and discards the bytes; when
     * writing, it returns 0. Example: names [a, b] and values [1, 2] give "a=1&b=2", which is 7
     * bytes. encodedValues needs at least as many entries as encodedNames, or the indexing fails.
     */
    fun writeOrCountBytes(fq: ChainableByteSink?, countBytes: Boolean): Long {
        val writeTarget = if (countBytes) Buffer() else fq!!.buffer()
        val size = encodedNames.size
        for (i in 0 until size) {
            if (i > 0) writeTarget.writeByte('&'.toInt())
            writeTarget.writeUtf8(encodedNames[i])
            writeTarget.writeByte('='.toInt())
            writeTarget.writeUtf8(encodedValues[i])
        }

        return if (countBytes) {
            val byteCount = writeTarget.size
            writeTarget.skip(byteCount)
            byteCount
        } else {
            0L
        }
    }

    companion object {
        val CONTENT_TYPE = MimeType.parse("application/x-www-form-urlencoded")
    }

    class Builder {

        val charset: Charset? = null
        val names = mutableListOf<String>()
        val values = mutableListOf<String>()
    }
}
