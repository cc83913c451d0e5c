/*
 * Holds two mutable static strings; nothing shown here assigns them.
 */
package app.redemption.pdf;

public final class PdfTextConstants {
    public static String headerText;
    public static String footerText;
}
