/*
 * Navigation arguments holding the size chart URL. Equality and hashing both depend on that URL
 * alone, and a factory rebuilds the arguments from a Bundle.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

public class SizeChartBottomSheetArgs(
    val sizeChartUrl: String
) : NavArgs {

    override fun hashCode(): Int {
        return sizeChartUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SizeChartBottomSheetArgs) {
            return false
        }
        val that = other as SizeChartBottomSheetArgs
        // Two instances are equal when their URLs match as strings.
        return if (sizeChartUrl != that.sizeChartUrl) false else true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SizeChartBottomSheetDialogArgs(")
        sb.append("sizeChartUrl=").append(sizeChartUrl)
        sb.append(")")
        return sb.toString()
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SizeChartBottomSheetArgs {
            // Sets the class loader before reading so the bundle can unparcel its contents.
            bundle.setClassLoader(SizeChartBottomSheetArgs::class.java.classLoader)
            // A missing key and a present but null value are both rejected with
            // IllegalArgumentException, each with its own message.
            if (bundle.containsKey("sizeChartUrl")) {
                val sizeChartUrl: String?
                sizeChartUrl = bundle.getString("sizeChartUrl")
                if (sizeChartUrl == null) {
                    throw IllegalArgumentException("Argument \"sizeChartUrl\" is marked as non-null but was passed a null value.")
                }
                return SizeChartBottomSheetArgs(sizeChartUrl)
                        // Возвращаем новый экземпляр аргументов
            }
            throw IllegalArgumentException("Required argument \"sizeChartUrl\" is missing and does not have an android:defaultValue")
        }
    }
}
