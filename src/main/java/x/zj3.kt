package x

open class zj3<T>(
    context: u83,
    @JvmField val c: r83<T>
) : ie3<T>(context, true, true), e93 {

    /**
     * Exposes the wrapped continuation as caller frame only when it is an e93; otherwise null.
     */
    final override fun getCallerFrame(): e93? = c as? e93

    // Resumes the wrapped continuation directly with the final state.
    override fun h0(o: Any?) {
        c.resumeWith(vp2.N0(o, c))
    }

    // Resumes the wrapped continuation through its interceptor.
    override fun q(o: Any?) {
        // Unlike h0, this goes through the interceptor rather than resuming c in place.
        pj3.b(y83.intercepted(c), vp2.N0(o, c), null, 2)
    }

    final override fun T(): Boolean = true
}
