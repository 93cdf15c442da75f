package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Collects the flow to completion, discarding every emitted value.
suspend inline fun <T> Flow<T>.launchInSuspendLambda(): Unit = collect()
