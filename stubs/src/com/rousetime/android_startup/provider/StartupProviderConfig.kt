// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves.
// The first commit holds the library's StartupProviderConfig as app.core.ConfigProvider: the library name joins it.
package com.rousetime.android_startup.provider

typealias StartupProviderConfig = app.core.ConfigProvider
