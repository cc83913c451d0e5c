/*
 * Formats an amount as Brazilian Portuguese currency text and can strip the "R$" symbol. When bit
 * 2 of the defaults mask is set, the strip flag is forced to false before formatting.
 */
package app.util;

import java.text.NumberFormat;
import java.util.Locale;

public final class CurrencyFormatter {
  public static final CurrencyFormatter INSTANCE = new CurrencyFormatter();

  // Bit 2 of defaults set: removeSimpleSign takes its default value (false).
  public static String formatCurrency(CurrencyFormatter formatter, double amount, boolean removeSimpleSign, int defaults) {
    if ((defaults & 2) != 0) {
      removeSimpleSign = false;
    }

    NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
    String value = format.format(amount);
    if (removeSimpleSign) {
      // Only the "R$" characters are removed, so any spacing the formatter put around the symbol
      // stays in the result.
      value = value.replace("R$", "");
    }

    return value;
  }
}
