/*
 * Reformats an EditText as the user types. It strips the mask literals from the text and lays the
 * remaining characters into the '#' slots of the mask. The result is written back with setText,
 * which fires onTextChanged again. selfEdit marks that echo, so the echo only records the stripped
 * text as previousText.
 */
package app.ui.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MaskedTextWatcher implements TextWatcher {
    public Set<String> maskChars;
    public boolean selfEdit;
    public String previousText;
    public String mask;
    public EditText editText;
    
    public MaskedTextWatcher(String mask, EditText editText) {
        maskChars = new HashSet<>();
        previousText = "";
        this.mask = mask;
        this.editText = editText;
        
        for (int i = 0; i < this.mask.length(); i++) {
            char currentChar = this.mask.charAt(i);
            
            if (currentChar != '#') {
                maskChars.add(String.valueOf(currentChar));
            }
        }
    }
    
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String changedValue = s.toString();
        Iterator<String> iterator = maskChars.iterator();
        
        while (iterator.hasNext()) {
            changedValue = changedValue.replaceAll("[" + iterator.next() + "]", "");
        }
        
        if (selfEdit) {
            previousText = changedValue;
            selfEdit = false;
        } else {
            String maskedValue = "";
            
            // Only growth reformats. Mask "###.###" with stripped input "123" gives "123.",
            // because the literal after the last filled slot is still added before the next '#'
            // runs out of characters and breaks the loop. Shorter or equal text is written back
            // unchanged, which moves the cursor to the end.
            if (changedValue.length() > previousText.length()) {
                int i = 0;
                for (char c : mask.toCharArray()) {
                    if (c != '#') {
                        maskedValue += c;
                    } else {
                        try {
                            maskedValue += changedValue.charAt(i++);
                        } catch (Exception e) {
                            break;
                        }
                    }
                }
            } else {
                maskedValue = s.toString();
            }
            
            selfEdit = true;
            editText.setText(maskedValue);
            editText.setSelection(maskedValue.length());
        }
    }
    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    public void afterTextChanged(Editable s) { }
}
