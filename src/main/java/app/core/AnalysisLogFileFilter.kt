/*
 * Accepts a file name only when the whole name is analysis_log_ followed by one or more digits and
 * a json ending; the directory is not looked at.
 */
package app.core

import java.io.File
import java.io.FilenameFilter

object AnalysisLogFileFilter : FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean {
        // A null name throws here instead of being rejected.
        return Regex(String.format("^%s[0-9]+.json$", "analysis_log_")).matches(name!!)
    }
}
