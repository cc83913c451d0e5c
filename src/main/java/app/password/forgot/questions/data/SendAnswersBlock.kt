/*
 * Submits a CPF's answers and turns the HTTP status of the reply into a Result that carries a
 * ResponseState.
 */
package app.password.forgot.questions.data

import app.password.forgot.questions.common.coroutines.Result
import app.password.forgot.questions.data.request.FormAnswersRequest
import app.password.forgot.questions.data.request.UserAnswerRequest
import app.password.forgot.state.ResponseState

suspend fun FormRepository.sendAnswers(cpf: String, questions: List<UserAnswerRequest>): Result<ResponseState> {
    val response = api.submitAnswers(cpf, FormAnswersRequest(questions))

    return when (response.raw().code()) {
        200 -> Result.Success(ResponseState.Empty.INSTANCE)
        // A 202 counts as an error, not a success, and its body becomes Loaded for the caller to
        // read; any status other than 200, 202 or 417 ends as UnknownError.
        202 -> Result.ExternalError(ResponseState.Loaded(response.body()!!))
        417 -> Result.ExternalError(ResponseState.Failed.INSTANCE)
        else -> Result.UnknownError()
    }
}
