/*
 * Holds the observable streams of the forgot-password questions screen and the value types sent on
 * them. uiState carries QuestionsState, actions carries QuestionsAction, attemptsEvents carries
 * AttemptsState, and each of the three answer error streams carries AnswerErrorState for one
 * field. Each family is an abstract base with final subclasses. Stateless cases are shared
 * INSTANCE singletons, and data cases hold final fields set once in the constructor. Observers
 * compare stateless cases with Intrinsics.areEqual, which relies on equals. None of these classes
 * overrides equals, so only the INSTANCE objects match, and a value created with new falls
 * through.
 */
package app.password.forgot.questions.state;

import androidx.lifecycle.MutableLiveData;

import app.password.forgot.questions.data.response.QuestionResponse;
import p.a.a.a.d2.r.event.SingleLiveEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionsStates {

    /**
     * Screen state lives in a MutableLiveData, which hands its latest value to each new observer.
     * Actions and attempt updates use SingleLiveEvent instead.
     */
    public final MutableLiveData<QuestionsState> uiState = new MutableLiveData<>();
    public final SingleLiveEvent<QuestionsAction> actions = new SingleLiveEvent<>();
    public final SingleLiveEvent<AttemptsState> attemptsEvents = new SingleLiveEvent<>();
    /**
     * Each answer field has its own stream, so one field's error can change without re-emitting
     * the others.
     */
    public final MutableLiveData<AnswerErrorState> answerOneErrors = new MutableLiveData<>();
    public final MutableLiveData<AnswerErrorState> answerThreeErrors = new MutableLiveData<>();
    public final MutableLiveData<AnswerErrorState> answerTwoErrors = new MutableLiveData<>();

    /**
     * Base of the screen states. Its subclasses here are Loaded, which carries the three
     * questions, and ServerError.
     */
    public abstract static class QuestionsState {

        public QuestionsState() {
        }

        public /* synthetic */ QuestionsState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Loaded extends QuestionsState {
            public final QuestionResponse firstQuestion;
            public final QuestionResponse secondQuestion;
            public final QuestionResponse thirdQuestion;

            /**
             * All three questions are required. A null argument throws before any field is
             * assigned.
             */
            public Loaded(QuestionResponse firstQuestion, QuestionResponse secondQuestion, QuestionResponse thirdQuestion) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(firstQuestion, "firstQuestion");
                Intrinsics.checkNotNullParameter(secondQuestion, "secondQuestion");
                Intrinsics.checkNotNullParameter(thirdQuestion, "thirdQuestion");
                this.firstQuestion = firstQuestion;
                this.secondQuestion = secondQuestion;
                this.thirdQuestion = thirdQuestion;
            }
        }

        public static final class ServerError extends QuestionsState {
            /**
             * Shared singleton. Observers match it by equality, so emit INSTANCE and not a new
             * object.
             */
            public static final ServerError INSTANCE = new ServerError();

            public ServerError() {
                super((DefaultConstructorMarker) null);
            }
        }
    }

    /**
     * Base of the commands sent to the screen: show and hide loading, block and unblock the
     * driver, open send-code, report invalid data with counts, and report a server error.
     */
    public abstract static class QuestionsAction {

        public QuestionsAction() {
        }

        public /* synthetic */ QuestionsAction(DefaultConstructorMarker marker) {
            this();
        }

        public static final class ShowLoading extends QuestionsAction {
            public static final ShowLoading INSTANCE = new ShowLoading();

            public ShowLoading() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class HideLoading extends QuestionsAction {
            public static final HideLoading INSTANCE = new HideLoading();

            public HideLoading() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class DriverBlocked extends QuestionsAction {
            public static final DriverBlocked INSTANCE = new DriverBlocked();

            public DriverBlocked() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class DriverUnblocked extends QuestionsAction {
            public static final DriverUnblocked INSTANCE = new DriverUnblocked();

            public DriverUnblocked() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class OpenSendCode extends QuestionsAction {
            public static final OpenSendCode INSTANCE = new OpenSendCode();

            public OpenSendCode() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class InvalidData extends QuestionsAction {
            /**
             * Attempts used so far and the allowed maximum. No range check is made, so the
             * observer formats whatever it receives.
             */
            public final int attemptsMade;
            public final int maxAttempts;

            public InvalidData(int attemptsMade, int maxAttempts) {
                super((DefaultConstructorMarker) null);
                this.attemptsMade = attemptsMade;
                this.maxAttempts = maxAttempts;
            }
        }

        /**
         * Distinct from QuestionsState.ServerError. The two are handled by different observers,
         * and only the state version passes a back listener.
         */
        public static final class ServerError extends QuestionsAction {
            public static final ServerError INSTANCE = new ServerError();

            public ServerError() {
                super((DefaultConstructorMarker) null);
            }
        }
    }

    /**
     * Controls the attempts counter: Hidden removes the label and Shown displays the two counts.
     */
    public abstract static class AttemptsState {

        public AttemptsState() {
        }

        public /* synthetic */ AttemptsState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Hidden extends AttemptsState {
            public static final Hidden INSTANCE = new Hidden();

            public Hidden() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class Shown extends AttemptsState {
            /**
             * Same pair as in InvalidData, in the same order, so both fill
             * forgot_password_attempts the same way.
             */
            public final int attemptsMade;
            public final int maxAttempts;

            public Shown(int attemptsMade, int maxAttempts) {
                super((DefaultConstructorMarker) null);
                this.attemptsMade = attemptsMade;
                this.maxAttempts = maxAttempts;
            }
        }
    }

    /**
     * Validation result for one answer field: ValidAnswer clears the field's error and EmptyAnswer
     * shows the empty-answer message.
     */
    public abstract static class AnswerErrorState {

        public AnswerErrorState() {
        }

        public /* synthetic */ AnswerErrorState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class ValidAnswer extends AnswerErrorState {
            public static final ValidAnswer INSTANCE = new ValidAnswer();

            public ValidAnswer() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class EmptyAnswer extends AnswerErrorState {
            public static final EmptyAnswer INSTANCE = new EmptyAnswer();

            public EmptyAnswer() {
                super((DefaultConstructorMarker) null);
            }
        }
    }
}
