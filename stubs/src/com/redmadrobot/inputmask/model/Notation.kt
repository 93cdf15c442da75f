// Stand-in for input-mask-android (com.redmadrobot.inputmask), which no registry here serves.
// The first commit holds the library's Notation (a custom mask character, the characters it takes, whether it is
// optional) as app.core.Notation: the library name joins it.
package com.redmadrobot.inputmask.model

typealias Notation = app.core.Notation
