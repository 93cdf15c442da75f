/*
 * A marker type with no members for the items that ItemClickHandler passes on.
 */
package app.core

interface HomeItemMarker
