/*
 * Reads header lines until a blank line, charging each line's length against one shared size
 * budget.
 */
package app.core

import app.core.BufferedSource

class HeaderReader(val source: BufferedSource) {

    var limit = 262144L

    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            builder.addLine(line)
        }
        return builder.build()
    }

    fun readLine(): String {
        val line = source.readUtf8LineStrict(limit)
        // Later lines may use only the budget that earlier lines left.
        limit -= line.length
        return line
    }

}
