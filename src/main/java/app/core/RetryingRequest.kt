/*
 * Base task whose constructor throws IllegalArgumentException when retryLimit is negative; zero is
 * accepted.
 */
package app.core

abstract class RetryingRequest<T>(manager: Manager, val retryLimit: Int) :
    ReportingTask<T>(manager) {

    init {
        require(retryLimit >= 0) {
            "retryLimit must be >= 0"
        }
    }

}
