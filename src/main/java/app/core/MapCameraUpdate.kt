/*
 * Lets map code name CameraUpdate2 as MapCameraUpdate; both are one type.
 */
package app.core

typealias MapCameraUpdate = CameraUpdate2
