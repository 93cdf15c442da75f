/*
 * Interface that exposes two PairMember values as first and second.
 */
package app.core

interface FlowPair {
    val first: PairMember
    val second: PairMember
}
