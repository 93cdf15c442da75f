/*
 * Property reference bound to a ContextRepository instance. Each get call reads that instance's
 * current deliveryToken.
 */
package app.core

import kotlin.jvm.internal.PropertyReference0Impl

class DeliveryTokenReference(receiver: Any?) : PropertyReference0Impl(receiver, ContextRepository::class.java, "deliveryToken", "getDeliveryToken()Ljava/lang/String;", 0) {
  override fun get(): Any? {
    return (receiver as ContextRepository).deliveryToken
  }
}
