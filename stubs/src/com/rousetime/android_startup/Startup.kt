// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves.
// The first commit holds the library's Startup interface as app.core.AppInitializer: the library name joins it.
package com.rousetime.android_startup

typealias Startup<T> = app.core.AppInitializer<T>
