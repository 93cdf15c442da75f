/*
 * Login options, each with its own Long value; allOptions holds all three.
 */
package app.core

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {
    None(0L),
    Enabled(1L),
    RequireConfirm(2L);
    
    companion object {
        val allOptions: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)
    }
}
