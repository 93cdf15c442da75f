// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves.
package com.rousetime.android_startup.model

enum class LoggerLevel {
    NONE, ERROR, DEBUG
}
