package app.password.forgot.questions.common.coroutines

import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Exception thrown by block, other than cancellation, becomes UnknownError instead of reaching the caller.
 */
suspend fun <T> safelyResult(block: suspend () -> Result<T>): Result<T> =
    try {
        block.invoke()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Result.UnknownError(exception)
    }
