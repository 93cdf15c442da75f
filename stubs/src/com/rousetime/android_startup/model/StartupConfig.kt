// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves.
// The first commit holds the library's StartupConfig as app.core.LengthValue (unit = logger level, amount = await
// timeout in milliseconds): the library name joins it.
package com.rousetime.android_startup.model

typealias StartupConfig = app.core.LengthValue
