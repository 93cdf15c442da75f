/*
 * Holds a cluster's size; the three aliases all name this same type.
 */
package app.core

data class MapCluster(
    val size: Int,
)

typealias MapClusterSize = MapCluster

typealias ClusterData = MapCluster

typealias ClusterModel = MapCluster
