/*
 * Gson deserializer that reads a JSON value as text and replaces HTML 3 character entities with
 * the characters they stand for, walking the string with the Commons Lang UNESCAPE_HTML3
 * translator. Characters the translator leaves alone are copied through unchanged, so plain text
 * comes out identical.
 */
package app.data.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class UnescapeHtmlDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement je, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(je, "je");
        // getAsString works on strings and other primitives; Gson throws for objects, JSON null
        // and arrays not holding exactly one element.
        String input = je.getAsString();
        org.apache.commons.lang3.text.translate.CharSequenceTranslator translator = org.apache.commons.lang3.StringEscapeUtils.UNESCAPE_HTML3;
        Objects.requireNonNull(translator);
        String result;
        if (input == null) {
            result = null;
        } else {
            try {
                // Twice the input length is only an initial capacity; the writer grows as needed.
                StringWriter writer = new StringWriter(input.length() * 2);
                int length = input.length();
                int index = 0;
                while (index < length) {
                    // translate writes the replacement for any entity starting at index and
                    // returns how many code points it consumed; at the start of "&amp;x" it writes
                    // & and returns 5.
                    int consumed = translator.translate(input, index, writer);
                    if (consumed == 0) {
                        // Nothing translated here: copy the character, keeping surrogate pairs together
                        char current = input.charAt(index);
                        writer.write(current);
                        index++;
                        if (Character.isHighSurrogate(current) && index < length) {
                            char next = input.charAt(index);
                            if (Character.isLowSurrogate(next)) {
                                writer.write(next);
                                index++;
                            }
                        }
                        continue;
                    }
                    // Skip the code points consumed by the translator
                    for (int step = 0; step < consumed; step++) {
                        // Consumed counts code points, so each step advances by one or two chars;
                        // in the example index moves from 0 to 5 and x is copied on the next pass.
                        index += Character.charCount(Character.codePointAt(input, index));
                    }
                }
                result = writer.toString();
            } catch (IOException e) {
                // IOException is checked only through the Writer signature, so it is rethrown
                // unchecked to fit the deserializer interface.
                throw new RuntimeException(e);
            }
        }
        Intrinsics.checkNotNullExpressionValue(result, "unescapeHtml3(je.asString)");
        return result;
    }
}
