package app.password.forgot.questions.common.coroutines

/**
 * Any Exception thrown by block becomes UnknownError instead of reaching the caller.
 */
suspend fun <T> safelyResult(block: suspend () -> Result<T>): Result<T> =
    try {
        block.invoke()
    } catch (exception: Exception) {
        Result.UnknownError(exception)
    }
