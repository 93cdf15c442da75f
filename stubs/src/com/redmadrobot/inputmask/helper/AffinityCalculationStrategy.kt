// Stand-in for input-mask-android (com.redmadrobot.inputmask), which no registry here serves.
// The first commit holds the library's AffinityCalculationStrategy as app.core.TokenKind: the library name joins it.
package com.redmadrobot.inputmask.helper

typealias AffinityCalculationStrategy = app.core.TokenKind
