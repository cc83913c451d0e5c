/*
 * Three outcomes of sending the user's answers. Loaded holds the SendAnswerResponse, while Empty
 * and Failed carry no data and each has a shared INSTANCE. Because their constructors are public,
 * other instances can exist, so instanceof is the reliable check.
 */
package app.password.forgot.state;

import app.password.forgot.questions.data.response.SendAnswerResponse;

/**
 * Resposta ao formulário após o envio das respostas do usuário.
 */
public abstract class ResponseState {

    public ResponseState() {
    }

    public static final class Empty extends ResponseState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
        }
    }

    public static final class Loaded extends ResponseState {
        public final SendAnswerResponse response;

        public Loaded(SendAnswerResponse response) {
            this.response = response;
        }
    }

    public static final class Failed extends ResponseState {
        public static final Failed INSTANCE = new Failed();

        public Failed() {
        }
    }
}
