package app.password.forgot.questions.data

import app.password.forgot.questions.common.coroutines.Result
import app.password.forgot.state.FormState
import java.io.IOException

suspend fun FormRepository.fetchQuestions(cpf: String): Result<FormState> {
    // A failed connection ends as UnknownError (the server error), as sendAnswers' does through safeCall.
    val response = try { api.getQuestions(cpf) } catch (exception: IOException) { return Result.UnknownError(exception) }

    // 417 yields ExternalError with Idle rather than UnknownError.
    return when (response.raw().code()) {
        // The non-null assertion throws if a 200 arrives without a body.
        200 -> Result.Success(FormState.Ready(response.body()!!))
        417 -> Result.ExternalError(FormState.Idle.INSTANCE)
        else -> Result.UnknownError()
    }
}
