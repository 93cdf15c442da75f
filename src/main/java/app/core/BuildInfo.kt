package app.core

import java.util.Date

object BuildInfo {
    val BUILD_TIME: Date = Date(0L)
}
