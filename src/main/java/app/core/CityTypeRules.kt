/*
 * Decides which address suggestions count as inhabited places, by matching the suggestion's
 * lowercased settlement or city type against a fixed set of type names.
 */
package app.core

import ru.evsarix.evsarix.network.dadata.model.Suggestion

object CityTypeRules {

    val federalCities = setOf("Москва", "Санкт-Петербург", "Севастополь")

    val settlementTypes = setOf(
        "деревня", "село", "поселок", "хутор", "город", "рабочий поселок",
        "поселок городского типа", "станица", "железнодорожная станция", "станция"
    )

    /**
     * The settlement type takes precedence over the city type; if both are null, the lookup is
     * contains(null), which is false, so the suggestion is rejected.
     */
    val settlementFilter: (Suggestion) -> Boolean = {
        val cityTypeFull = it.data.settlementTypeFull?.lowercase()
            ?: it.data.cityTypeFull?.lowercase()

        settlementTypes.contains(cityTypeFull)
    }
}
