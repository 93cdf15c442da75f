package app.core

/**
 * Where a map looks when no point is known (the centre of Moscow).
 */
val DEFAULT_LAT_LNG = MapLatLng(55.751244, 37.618423)
