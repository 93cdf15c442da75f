package app.core

/**
 * Use case giving the order screens access to the order repository.
 */
class OrderRepositoryWrapper(
    val orderRepository: OrderRepository
)
