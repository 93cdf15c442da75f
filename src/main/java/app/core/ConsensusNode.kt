/*
 * Settles one decision value shared by every caller of a. The first caller's proposal is stored by
 * compare-and-set from the kj3.a marker. Any caller that loses the race takes the stored value
 * instead, and each caller then reports that value to onDecided.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import app.core.kj3
import app.core.xj3

abstract class ConsensusNode<in T> : xj3() {
    @Volatile
    private var _consensus: Any? = kj3.a
    abstract fun onDecided(affected: T, decision: Any?)
    abstract fun propose(affected: T): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun a(affected: Any?): Any? {
        // need to read decision first
        var decision = _consensus
        if (decision === kj3.a) {
            decision = propose(affected as T)
            val current = _consensus
            // Re-reading after propose lets a value another thread has already stored win without
            // attempting the CAS.
            if (current !== kj3.a) {
                // something else was proposed
                decision = current
            } else if (!CONSENSUS_UPDATER.compareAndSet(this, kj3.a, decision)) {
                // The CAS lost a race, so take whatever the winner stored.
                decision = _consensus
            }
        }
        // Tell derived node our decision, even when decided with somebody else's proposal
        onDecided(affected as T, decision)
        return decision
    }

    companion object {
        @JvmField
        val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ConsensusNode::class.java, Any::class.java, "_consensus")
    }
}
