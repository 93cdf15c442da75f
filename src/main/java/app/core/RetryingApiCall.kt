/*
 * Runs a task again and again until it succeeds or the retry limit is passed, sleeping between
 * attempts with a growing backoff. Execution errors with codes 1, 10 or 13, illegal responses and
 * internal server errors are retried; any other execution error is rethrown at once.
 */
package app.core

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import com.vk.api.sdk.exceptions.VKInternalServerErrorException

/**
 * Класс для повторного вызова api-метода
 *
 * @param manager менеджер api
 * @param retryLimit лимит повторов, отрицательное значение снимает ограничение
 * @param chain повторяемый вызов
 */
class RetryingApiCall<T>(
    manager: Manager,
    retryLimit: Int,
    private val chain: ReportingTask<T>
) : ApiChainCall<T>(manager, retryLimit) {

    private val backoff = RetryBackoff(1000, 60000, 1.5f)

    override fun execute(args: Task): T {
        var lastException: Exception? = null
        // Loops while the recorded error count is at most retryLimit; a negative limit removes the
        // bound, so only success or a non-retryable error ends it.
        while (retryLimit < 0 || backoff.errorsCount <= retryLimit) {
            if (backoff.errorsCount > 0) Thread.sleep(backoff.delayMs)
            try {
                return chain.execute(args)
            } catch (e: VKApiExecutionException) {
                lastException = e
                val canContinue = e.code == 1 || e.code == 10 || e.code == 13
                if (canContinue) {
                    logWarning("", e)
                    backoff.onError()
                    // continue skips the shared onError at the end of the loop, so this failure is
                    // recorded only once.
                    continue
                }
                throw e
            } catch (e: VKApiIllegalResponseException) {
                lastException = e
                logWarning("", e)
            } catch (e: VKInternalServerErrorException) {
                lastException = e
                logWarning("", e)
            }
            backoff.onError()
        }
        // After the limit is passed, rethrows the last retryable failure.
        throw lastException ?: VKApiException("api-call failed due to retry limits, but no exception has tracked")
    }
}
