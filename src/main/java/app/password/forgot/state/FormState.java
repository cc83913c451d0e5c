/*
 * States of the user form. Idle carries no data and has a shared INSTANCE, while Ready carries the
 * loaded UserFormResponse; because the constructors are public, instanceof is the reliable check.
 */
package app.password.forgot.state;

import app.password.forgot.questions.data.response.UserFormResponse;

/**
 * Estado do formulário do usuário.
 */
public abstract class FormState {

    public FormState() {
    }

    public static final class Idle extends FormState {

        public static final Idle INSTANCE = new Idle();

        public Idle() {
        }
    }

    public static final class Ready extends FormState {

        public final UserFormResponse form;

        public Ready(UserFormResponse form) {
            this.form = form;
        }
    }
}
