package app.util.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.CurrencyFormatter;

/**
 * Currency mask for a value field: the digits typed are read as cents and the field shows them as
 * reais, e.g. typing "12345" shows "R$ 123,45". The amount shown is kept in mask.amount.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final EditText editText;
    public final Mask mask = new Mask();
    public boolean selfEdit;

    public static final class Mask {
        public double amount;
    }

    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public final void attach() {
        editText.addTextChangedListener(this);
    }

    /** The text as the field shows it; the amount it stands for goes into mask.amount. */
    public final String applyMask(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        double value = digits.isEmpty() ? 0.0d : Double.parseDouble(digits) / 100.0d;
        mask.amount = value;
        return CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, value, false, 2);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfEdit) {
            return;
        }
        String current = s.toString();
        String masked = applyMask(current);
        if (!masked.equals(current)) {
            selfEdit = true;
            editText.setText(masked);
            editText.setSelection(masked.length());
            selfEdit = false;
        }
    }
}
