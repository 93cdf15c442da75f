/*
 * Holds an optional OkHttp logging level, null by default, for a request.
 */
package app.core

import okhttp3.logging.HttpLoggingInterceptor

data class LogLevelRequestTag(val level: HttpLoggingInterceptor.Level? = null)
