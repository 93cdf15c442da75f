/*
 * Navigation directions for the size-chart action, carrying the chart URL as a String argument
 * under the key "sizeChartUrl".
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

data class ActionProductToSizeChart(val sizeChartUrl: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_product_to_size_chart

    override fun getArguments(): Bundle {
        val mResult = Bundle()
        mResult.putString("sizeChartUrl", sizeChartUrl)
        return mResult
    }
}
