package app.core

/**
 * Holds a latitude and longitude in degrees as plain doubles.
 */
public data class MapLatLng(public val latitude: Double, public val longitude: Double)
