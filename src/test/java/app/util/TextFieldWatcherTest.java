package app.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextFieldWatcherTest {

    @Test
    public void typedDigitsTakeTheMaskAndAFullFieldIsReported() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        AtomicInteger completed = new AtomicInteger();
        field.addTextChangedListener(new TextFieldWatcher("###.###.###-##", field, 14, completed::incrementAndGet));

        field.setText("1234567");
        assertEquals("123.456.7", field.getText().toString());
        assertEquals(0, completed.get());

        field.setText("123456789012345");
        assertEquals("123.456.789-01", field.getText().toString());
        assertEquals(1, completed.get());
    }
}
