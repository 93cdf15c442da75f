package app.core

public fun String.toIntOrNull(): Int? = toIntOrNull(10)

public fun String.toLongOrNull(): Long? = toLongOrNull(10)

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 * 
 * @return `null` if the string does not have the number format or if the parsed number
 * is not in the range of valid `Int` values.
 */
public fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)
    
    val length = this.length
    // An empty string is not a number, and a lone sign is rejected just below.
    if (length == 0) return null
    
    var isNegative = false
    var start = 0
    val limit: Int
    
    val firstChar = this[0]
    // Sign characters sort below '0', so any other first character goes straight to the digit
    // loop.
    if (firstChar < '0') {
        if (length == 1) return null
        start = 1
        when (firstChar) {
            '-' -> {
                isNegative = true
                // Digits build up as a negative number, because Int.MIN_VALUE has no positive
                // counterpart; "-2147483648" parses and "2147483648" does not.
                limit = Int.MIN_VALUE
            }
            '+' -> limit = -Int.MAX_VALUE
            else -> return null
        }
    } else {
        limit = -Int.MAX_VALUE
    }
    // Cheap pre-check sized for the largest radix; refined for the actual radix when first exceeded
    val limitForMaxRadix = (-Int.MAX_VALUE) / 36
    var limitBeforeMul = limitForMaxRadix
    var result = 0
    while (start < length) {
        val digit = digitOf(this[start], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            // The first time the cheap bound is passed, it is replaced by the exact bound for this
            // radix and checked again; passing the exact bound means the next multiply would
            // overflow.
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / radix
                if (result < limitBeforeMul) return null
            } else {
                return null
            }
        }
        result *= radix
        // Stops before subtracting the digit would go below the limit; for "2147483648",
        // 214748364*10 is -2147483640, which is less than -2147483647+8.
        if (result < limit + digit) return null
        start++
        result -= digit
    }
    // Flips the accumulated negative value back for inputs without '-'.
    return if (isNegative) result else -result
}

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 * 
 * @return `null` if the string does not have the number format or if the parsed number
 * is not in the range of valid `Long` values.
 */
public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)
    
    val length = this.length
    // Follows the same steps as toIntOrNull, with Long bounds in place of Int bounds.
    if (length == 0) return null
    
    var isNegative = false
    var start = 0
    val limit: Long
    
    val firstChar = this[0]
    if (firstChar < '0') {
        if (length == 1) return null
        start = 1
        when (firstChar) {
            '-' -> {
                isNegative = true
                // Long.MIN_VALUE is reachable only through the negative accumulation.
                limit = Long.MIN_VALUE
            }
            '+' -> limit = -Long.MAX_VALUE
            else -> return null
        }
    } else {
        limit = -Long.MAX_VALUE
    }
    // Cheap pre-check sized for the largest radix; refined for the actual radix when first exceeded
    val limitForMaxRadix = (-Long.MAX_VALUE) / 36
    var limitBeforeMul = limitForMaxRadix
    var result: Long = 0
    while (start < length) {
        val digit = digitOf(this[start], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / radix
                if (result < limitBeforeMul) return null
            } else {
                return null
            }
        }
        result *= radix
        if (result < limit + digit) return null
        start++
        result -= digit
    }
    return if (isNegative) result else -result
}
