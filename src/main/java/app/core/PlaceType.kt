package app.core

/**
 * What an address search looks for: a locality (city or settlement), a street inside a locality,
 * or a house on a street.
 */
sealed class PlaceType {

    sealed class Locality : PlaceType() {
        object City : Locality()
        object Settlement : Locality()
    }

    /**
     * A street search carries its locality kind and the parent's FIAS id.
     */
    data class Street(val locality: Locality, val parentFiasId: String) : PlaceType()

    /**
     * A house search is bounded by one street, given by its FIAS id.
     */
    data class House(val streetFiasId: String) : PlaceType()
}
