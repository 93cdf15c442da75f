package app.core

class RetryingSource constructor(
	request : String,
	isClassic : Boolean,
	path : String,
	supportLongTimeouts: Boolean,
	private val owner : RetryPolicy.RetryPolicyConfig,
	private val statusRef: Ref.ObjectRef<RetryStatus>,
	nonAdaptive: Boolean,
	listener: RetryStatus,
	source: ValueRef,
	subscriber: Ref.ObjectRef<RetryStatus?>,
) : DownloadSource(path, supportLongTimeouts) {
	
	/**
	 * Each read of this property reports the status currently held in statusRef to the owning
	 * policy's listener and then yields -1.
	 */
	override val delay: Long
		get() {
			val policy: RetryPolicy = owner.`this$0`
			policy.listener.onStatusChanged(policy, statusRef.element)
			return -1L
		}
}
