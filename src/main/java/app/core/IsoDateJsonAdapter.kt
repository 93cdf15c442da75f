package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The backend's dates: ISO 8601 date-times with an offset ("2024-05-01T10:00:00.000+03:00", with or
 * without milliseconds) or plain dates ("2024-05-01", read as UTC midnight). Writes UTC with milliseconds.
 */
class IsoDateJsonAdapter : JsonAdapter<Date>() {

    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val text = reader.nextString()
        // Patterns go from longest to shortest; parse ignores trailing text, so a shorter pattern
        // tried first would drop the time.
        for (pattern in PATTERNS) {
            try {
                // The first pattern that parses wins; a null result moves on to the next.
                return format(pattern).parse(text) ?: continue
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        // Text that matches no pattern fails the whole read, with the JSON path in the message.
        throw JsonDataException("Not an ISO 8601 date: $text at ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        // Always writes the first pattern, with milliseconds, in UTC.
        if (value == null) writer.nullValue() else writer.value(format(PATTERNS[0]).format(value))
    }

    /**
     * A new formatter is made per call because SimpleDateFormat is not thread-safe.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        // UTC applies only to plain dates; the date-time patterns take their offset from the text.
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }

    companion object {
        private val PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")
    }
}
