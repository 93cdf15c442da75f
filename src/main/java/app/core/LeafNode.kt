/*
 * Job bound to a given parent at construction that acts as a scope root and reports itself a leaf
 * when any ancestor does.
 */
package app.core

open class LeafNode(
    parentJob: Job
) : JobBase(active = true), ChildJob {
    init {
        initParentJob(parent = parentJob)
    }

    override val isScopeRoot: Boolean
        get() = true


    // True when some ancestor job reports itself as a leaf.
    private val leaf: Boolean = run {
        // Computed once, after the init block has linked the parent that parentJob reads.
        var job = (this.parentJob as? ParentHandle)?.job
        while (job != null) {
            if (job.isLeaf()) {
                return@run true
            }
            job = (job.parentJob as? ParentHandle)?.job
        }
        false
    }


    override fun isLeaf(): Boolean {
        return leaf
    }

}
