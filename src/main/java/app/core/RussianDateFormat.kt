package app.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The day in Russian, e.g. "14 декабря".
 */
fun Calendar.formatRussianDate(): String =
    SimpleDateFormat("d MMMM", Locale("ru")).format(time)
