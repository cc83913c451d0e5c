package app.password.forgot.questions.state;

import android.widget.EditText;

import app.password.forgot.questions.state.binding.InputTypeBinder;
import app.util.text.DocumentTextKt;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Security questions asked from the stored driver's own data, one per group: 1 is the birth date,
 * 2 the mother's first name and 3 the CEP. getQuestion hands out the question of actualGroup and
 * moves to the next group; checkAnswer compares an answer with the driver's data for the question
 * shown.
 */
public final class SecurityQuestions {
    public static final String[] QUESTIONS = {
            "Qual é a sua data de nascimento?",
            "Qual é o primeiro nome da sua mãe?",
            "Qual é o CEP do seu endereço?"
    };
    public static final String[] INPUT_TYPES = {"DATE", "TEXT", "NUMBER"};
    public static final int[] MAX_LENGTHS = {10, 30, 8};

    public final MidDriver driver;
    public int actualGroup;

    public SecurityQuestions(MidDriver driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        this.driver = driver;
        this.actualGroup = 1;
    }

    /**
     * Bit 1 of defaults means no group was given and actualGroup is used. Past the last group it
     * starts again at the first.
     */
    public static String getQuestion(SecurityQuestions questions, Integer group, int defaults) {
        int current = (defaults & 1) != 0 || group == null ? questions.actualGroup : group;
        int index = (current - 1) % QUESTIONS.length;
        questions.actualGroup = index + 2;
        return QUESTIONS[index];
    }

    /**
     * Sets the answer field's input type and length for the question; an unknown question leaves
     * the field as it is.
     */
    public static void prepareInput(EditText editText, String question) {
        int index = indexOf(question);
        if (index >= 0) {
            InputTypeBinder.applyInputType(editText, INPUT_TYPES[index], MAX_LENGTHS[index]);
        }
    }

    /**
     * True when the answer matches the driver's data for the question with this label. An unknown
     * label or missing driver data never matches.
     */
    public final boolean checkAnswer(String question, String answer) {
        int index = indexOf(question);
        if (index < 0 || answer == null) {
            return false;
        }
        String expected;
        String given;
        if (index == 0) {
            expected = this.driver.getBirthdayWithoutFormat();
            given = answer.replaceAll("[^0-9]", "");
        } else if (index == 1) {
            String motherName = this.driver.getMotherName();
            expected = motherName == null ? "" : motherName.trim().split(" ")[0].toLowerCase(Locale.ROOT);
            given = answer.trim().toLowerCase(Locale.ROOT);
        } else {
            String cep = this.driver.getCep();
            expected = cep == null ? "" : DocumentTextKt.stripPhoneFormatting(cep);
            given = answer.replaceAll("[^0-9]", "");
        }
        return expected.length() > 0 && expected.equals(given);
    }

    private static int indexOf(String question) {
        for (int i = 0; i < QUESTIONS.length; i++) {
            if (QUESTIONS[i].equals(question)) {
                return i;
            }
        }
        return -1;
    }
}
