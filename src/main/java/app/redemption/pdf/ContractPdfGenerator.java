/*
 * Writes a contract-detail PDF from static state that callers must assign first: context for
 * resource strings and toasts, pdfFolder as the output directory, and contractTransaction as the
 * source of every value. generate() names the file from the current time and opens a stream at
 * pdfPath. It then adds a heading, seven formatted contract lines and eight label-and-amount rows,
 * and shows a success or an error toast. The amount rows are gathered in a HashMap under f_2 keys
 * built with a row index, then printed through a TreeMap in index order. generateFileName() only
 * sets fileName and pdfPath.
 */
package app.redemption.pdf;

import android.content.Context;
import android.widget.Toast;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.ContractTransaction;

import f.i.b.d0;
import f.i.b.e;
import f.i.b.e0;
import f.i.b.f0;
import f.i.b.h;
import f.i.b.k;
import com.lowagie.text.DocumentException;
import f.i.b.n_2;
import f.i.b.o_2;
import f.i.b.r_2;
import f.i.b.v0.y2;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.util.CurrencyFormatter;

import r.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class ContractPdfGenerator {
    public static String storagePath;
    /**
     * Used for every getString lookup and for both toasts. When it is null, each looked-up text
     * becomes null and no toast appears, but generate() still runs to the end.
     */
    public static Context context;
    /**
     * Written by generate() and generateFileName(); it holds the bare name, without the folder.
     */
    public static String fileName;
    /**
     * Used as a prefix with no separator added, so it has to end with a path separator. generate()
     * throws before touching any file when it is null.
     */
    public static String pdfFolder;
    /**
     * Full output path, rebuilt as pdfFolder followed by fileName each time a name is generated.
     */
    public static String pdfPath;
    /**
     * When this is null, the seven contract lines still render with a null format argument, but
     * the first amount row fails checkNotNull and the error toast is shown.
     */
    public static ContractTransaction contractTransaction;
    /**
     * All state is static, so every caller going through this instance shares the fields above.
     */
    public static final ContractPdfGenerator INSTANCE = new ContractPdfGenerator();

    /**
     * Names the next PDF without writing it (the redemption receipt, which FormRedemptionActivity
     * writes): fileName as generate() builds it, and pdfPath under pdfFolder.
     */
    public final void generateFileName() {
        fileName = "CONTRATO-DETALHE" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(System.currentTimeMillis()) + ".pdf";
        // Plain string concatenation: a null pdfFolder yields the text "null" followed by the name
        // here, whereas generate() throws in that case.
        pdfPath = pdfFolder + fileName;
    }

    public final void generate() {
        k document = new k(e0.a);
        StringBuilder sb = new StringBuilder();
        sb.append("CONTRATO-DETALHE");
        // The timestamp has one-second resolution and follows the prefix directly. Two calls
        // within the same second build the same name, and FileOutputStream then truncates the
        // earlier file.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
        sb.append(format.format(Long.valueOf(System.currentTimeMillis())));
        sb.append(".pdf");
        String pdfName = sb.toString();

        // fileName is updated before the folder check, so a call that throws there still leaves
        // fileName at the new name while pdfPath keeps its previous value.
        fileName = pdfName;
        String folder = pdfFolder;
        // This check sits outside the try, so the exception reaches the caller directly and no
        // error toast is shown.
        if (folder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("PDF_FOLDER");
            throw null;
        }
        // No separator is inserted: a folder "/x/pdf/" gives "/x/pdf/CONTRATO-DETALHE" plus the
        // timestamp and ".pdf".
        pdfPath = Intrinsics.stringPlus(folder, pdfName);
        FileOutputStream fileOut = null;
        try {
            // FileOutputStream creates or truncates the file. A missing folder or a denied write
            // throws FileNotFoundException, which ends in the catch at the bottom with the error
            // toast.
            fileOut = new FileOutputStream(pdfPath);
            // y2.E receives the document and the stream before document.b() is called and before
            // any item is added.
            y2.E(document, fileOut);
            document.b();

            // A DocumentException from each of these guarded document.a calls is rethrown wrapped
            // in n_2 rather than handled on the spot.
            try {
                document.a(new d0(4, "RoadCard Pdf CONTRATO"));
            } catch (DocumentException ex) {
                throw new n_2(ex);
            }

            document.g();

            try {
                document.a(new r_2("RoadCard Pdf CONTRATO", "Formulário"));
            } catch (DocumentException ex) {
                throw new n_2(ex);
            }

            // Each text from here on reads the static context into a local and falls back to null
            // when it is unset, so a missing context gives null texts instead of an exception.
            Context titleContext = context;
            String metaTitle;
            if (titleContext != null) {
                // Same resource as the upper-case heading built below, used here as given.
                metaTitle = titleContext.getString(R.string.form_redemption_title);
            } else {
                metaTitle = null;
            }

            try {
                document.a(new d0(1, metaTitle));
            } catch (DocumentException ex) {
                throw new n_2(ex);
            }

            Context subjectContext = context;
            String metaSubject;
            if (subjectContext != null) {
                metaSubject = subjectContext.getString(R.string.title_pdf_contract);
            } else {
                metaSubject = null;
            }

            try {
                document.a(new d0(2, metaSubject));
            } catch (DocumentException ex) {
                throw new n_2(ex);
            }

            // title (18.0F) is reused for the three headings; input (14.0F) is used only for the
            // CIOT line.
            o_2 title = new o_2(o_2.a.TIMES_ROMAN, 18.0F, 0, e.c);
            o_2 input = new o_2(o_2.a.TIMES_ROMAN, 14.0F, 0, e.c);
            Context upperTitleContext = context;
            String redemptionTitle;
            if (upperTitleContext != null) {
                String text = upperTitleContext.getString(R.string.form_redemption_title);
                if (text != null) {
                    // toUpperCase() without a locale follows the device's default locale, so the
                    // heading can differ by locale, as with the dotted and dotless i in Turkish.
                    redemptionTitle = text.toUpperCase();
                } else {
                    redemptionTitle = null;
                }
            } else {
                redemptionTitle = null;
            }

            f0 duplicateTitle = new f0(redemptionTitle, title);
            duplicateTitle.setAlignment(1);
            Context freightContext = context;
            String freightTitle;
            if (freightContext != null) {
                freightTitle = freightContext.getString(R.string.title_contract_freight);
            } else {
                freightTitle = null;
            }

            f0 freight = new f0(freightTitle, title);
            freight.setAlignment(1);
            Context ciotContext = context;
            String ciotText;
            if (ciotContext != null) {
                ciotText = ciotContext.getString(R.string.form_contract_ciot);
                if (ciotText != null) {
                    // The transaction is read again from the static field for each line. A null
                    // transaction passes a single null argument to String.format.
                    ContractTransaction transaction = contractTransaction;
                    // getCiot() is boxed with Long.valueOf to fit the Object[] list, and
                    // Arrays.copyOf(args, 1) passes a one-element copy as the varargs array.
                    Object[] args = new Object[]{transaction != null ? Long.valueOf(transaction.getCiot()) : null};
                    // String.format uses the default locale. A resource string that needs more
                    // than one argument throws, which ends in the error toast.
                    ciotText = String.format(ciotText, Arrays.copyOf(args, 1));
                } else {
                    ciotText = null;
                }
            } else {
                ciotText = null;
            }

            f0 ciot = new f0(ciotText, input);
            ciot.setAlignment(1);
            // The six lines that follow repeat the CIOT pattern with one getter each, passing the
            // getter's result to String.format without boxing.
            Context travelContext = context;
            String travelText;
            if (travelContext != null) {
                travelText = travelContext.getString(R.string.form_contract_idtravel);
                if (travelText != null) {
                    ContractTransaction transaction = contractTransaction;
                    Object[] args = new Object[]{transaction != null ? transaction.getIdTravel() : null};
                    travelText = String.format(travelText, Arrays.copyOf(args, 1));
                } else {
                    travelText = null;
                }
            } else {
                travelText = null;
            }

            f0 travel = new f0(travelText);
            travel.setAlignment(1);
            Context boardingContext = context;
            String boardingText;
            if (boardingContext != null) {
                boardingText = boardingContext.getString(R.string.form_contract_date_boarding);
                if (boardingText != null) {
                    ContractTransaction transaction = contractTransaction;
                    Object[] args = new Object[]{transaction != null ? transaction.getDateBoarding() : null};
                    boardingText = String.format(boardingText, Arrays.copyOf(args, 1));
                } else {
                    boardingText = null;
                }
            } else {
                boardingText = null;
            }

            f0 boarding = new f0(boardingText);
            boarding.setAlignment(1);
            Context contractorContext = context;
            String contractorText;
            if (contractorContext != null) {
                contractorText = contractorContext.getString(R.string.form_contract_contractor);
                if (contractorText != null) {
                    ContractTransaction transaction = contractTransaction;
                    Object[] args = new Object[]{transaction != null ? transaction.getContractor() : null};
                    contractorText = String.format(contractorText, Arrays.copyOf(args, 1));
                } else {
                    contractorText = null;
                }
            } else {
                contractorText = null;
            }

            f0 contractor = new f0(contractorText);
            contractor.setAlignment(1);
            Context docContractorContext = context;
            String docContractorText;
            if (docContractorContext != null) {
                docContractorText = docContractorContext.getString(R.string.form_contract_doc_contractor);
                if (docContractorText != null) {
                    ContractTransaction transaction = contractTransaction;
                    Object[] args = new Object[]{transaction != null ? transaction.getDocContractor() : null};
                    docContractorText = String.format(docContractorText, Arrays.copyOf(args, 1));
                } else {
                    docContractorText = null;
                }
            } else {
                docContractorText = null;
            }

            f0 docContractor = new f0(docContractorText);
            docContractor.setAlignment(1);
            Context contractedContext = context;
            String contractedText;
            if (contractedContext != null) {
                contractedText = contractedContext.getString(R.string.form_contract_contracted);
                if (contractedText != null) {
                    ContractTransaction transaction = contractTransaction;
                    Object[] args = new Object[]{transaction != null ? transaction.getContracted() : null};
                    contractedText = String.format(contractedText, Arrays.copyOf(args, 1));
                } else {
                    contractedText = null;
                }
            } else {
                contractedText = null;
            }

            f0 contracted = new f0(contractedText);
            contracted.setAlignment(1);
            Context docContractedContext = context;
            String docContractedText;
            if (docContractedContext != null) {
                docContractedText = docContractedContext.getString(R.string.form_contract_doc_contracted);
                if (docContractedText != null) {
                    ContractTransaction transaction = contractTransaction;
                    Object[] args = new Object[]{transaction != null ? transaction.getDocContracted() : null};
                    docContractedText = String.format(docContractedText, Arrays.copyOf(args, 1));
                } else {
                    docContractedText = null;
                }
            } else {
                docContractedText = null;
            }

            f0 docContacted = new f0(docContractedText);
            docContacted.setAlignment(1);
            // Output order is fixed by this sequence of calls: upper-case heading, freight
            // heading, then CIOT, travel id, boarding date, contractor, its document, contracted
            // and its document. Each block is followed by an f0 and an h built from a newline.
            document.a(duplicateTitle);
            document.a(new f0("\n"));
            document.a(new h("\n", new o_2()));
            document.a(freight);
            document.a(new f0("\n"));
            document.a(new h("\n", new o_2()));
            document.a(ciot);
            document.a(travel);
            document.a(boarding);
            document.a(contractor);
            document.a(docContractor);
            document.a(contracted);
            document.a(docContacted);
            document.a(new f0("\n"));
            document.a(new h("\n", new o_2()));
            Context compositionContext = context;
            String compositionTitle;
            if (compositionContext != null) {
                // The composition heading uses the same null fallback and default-locale
                // upper-casing as the first heading.
                String text = compositionContext.getString(R.string.title_composition_freight);
                if (text != null) {
                    compositionTitle = text.toUpperCase();
                } else {
                    compositionTitle = null;
                }
            } else {
                compositionTitle = null;
            }

            f0 titleComposition = new f0(compositionTitle, title);
            titleComposition.setAlignment(1);
            document.a(titleComposition);
            document.a(new f0("\n"));
            document.a(new h("\n", new o_2()));

            // Keys pair the row position with its label; values are the formatted amounts
            Map map = new HashMap<>();
            Context grossContext = context;
            // Index 0 prints first; the label argument is null when context is unset.
            f_2 grossFreight = new f_2<>(0, grossContext != null ? grossContext.getString(R.string.form_redemption_gross_freight) : null);
            CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
            ContractTransaction transaction = contractTransaction;
            Double value;
            if (transaction == null) {
                value = null;
            } else {
                value = transaction.getFreightTotal();
            }

            // checkNotNull throws NullPointerException when the transaction is null or the getter
            // returns null. The outer catch then shows the error toast and leaves the file already
            // created at pdfPath on disk.
            Intrinsics.checkNotNull(value);
            map.put(grossFreight, CurrencyFormatter.formatCurrency(formatter, value, false, 2));
            Context creditsContext = context;
            // Indices 1 to 7 continue the sequence: other credits, other debits, previsioned tax,
            // IRFF, INSS, SEST SENAT and clean freight, each read and checked the same way.
            f_2 otherCredits = new f_2<>(1, creditsContext != null ? creditsContext.getString(R.string.form_redemption_other_credt) : null);
            transaction = contractTransaction;
            if (transaction == null) {
                value = null;
            } else {
                value = transaction.getOtherCredits();
            }

            Intrinsics.checkNotNull(value);
            map.put(otherCredits, CurrencyFormatter.formatCurrency(formatter, value, false, 2));
            Context debitsContext = context;
            f_2 otherDebits = new f_2<>(2, debitsContext != null ? debitsContext.getString(R.string.form_redemption_others_debits) : null);
            transaction = contractTransaction;
            if (transaction == null) {
                value = null;
            } else {
                value = transaction.getOtherDebits();
            }

            Intrinsics.checkNotNull(value);
            map.put(otherDebits, CurrencyFormatter.formatCurrency(formatter, value, false, 2));
            Context taxContext = context;
            f_2 previsionedTax = new f_2<>(3, taxContext != null ? taxContext.getString(R.string.label_previsioned_tax) : null);
            transaction = contractTransaction;
            if (transaction == null) {
                value = null;
            } else {
                value = transaction.getTaxPrevisionad();
            }

            Intrinsics.checkNotNull(value);
            map.put(previsionedTax, CurrencyFormatter.formatCurrency(formatter, value, false, 2));
            Context irffContext = context;
            f_2 irff = new f_2<>(4, irffContext != null ? irffContext.getString(R.string.label_irff) : null);
            transaction = contractTransaction;
            if (transaction == null) {
                value = null;
            } else {
                value = transaction.getIrff();
            }

            Intrinsics.checkNotNull(value);
            map.put(irff, CurrencyFormatter.formatCurrency(formatter, value, false, 2));
            Context inssContext = context;
            f_2 inss = new f_2<>(5, inssContext != null ? inssContext.getString(R.string.label_inss) : null);
            transaction = contractTransaction;
            if (transaction == null) {
                value = null;
            } else {
                value = transaction.getInss();
            }

            Intrinsics.checkNotNull(value);
            map.put(inss, CurrencyFormatter.formatCurrency(formatter, value, false, 2));
            Context sestSenatContext = context;
            f_2 sestSenat = new f_2<>(6, sestSenatContext != null ? sestSenatContext.getString(R.string.label_sest_senat) : null);
            transaction = contractTransaction;
            if (transaction == null) {
                value = null;
            } else {
                value = transaction.getSestSenat();
            }

            Intrinsics.checkNotNull(value);
            map.put(sestSenat, CurrencyFormatter.formatCurrency(formatter, value, false, 2));
            Context cleanContext = context;
            f_2 cleanFreight = new f_2<>(7, cleanContext != null ? cleanContext.getString(R.string.label_freight_clean) : null);
            transaction = contractTransaction;
            if (transaction == null) {
                value = null;
            } else {
                value = transaction.getCleanFreight();
            }

            Intrinsics.checkNotNull(value);
            map.put(cleanFreight, CurrencyFormatter.formatCurrency(formatter, value, false, 2));
            // Compares keys by their g fields, here the row indices. For example, indices 3 and 5
            // compare negative, so row 3 prints before row 5.
            NaturalOrderComparator naturalOrder = new NaturalOrderComparator<>();
            // The fallback runs only on equal indices and compares the same g fields reversed,
            // which again gives 0, so two keys with one index count as the same key.
            TieBreakComparator tieBreak = new TieBreakComparator<>(naturalOrder);
            // Because the eight indices are distinct, all eight rows survive putAll and iterate
            // from 0 to 7. Reusing an index would keep only one of the two rows.
            TreeMap sortedMap = new TreeMap<>(tieBreak);
            sortedMap.putAll(map);

            for (Map.Entry entry : (Set<Map.Entry>) sortedMap.entrySet()) {
                // The key's h field is cast to String to start each f0; an unset context makes it
                // null.
                f0 paragraph = new f0((String) ((f_2) entry.getKey()).h);
                paragraph.add(new h(new f.i.b.v0.l3.a(), false));
                // String.valueOf turns the formatted amount into text; a null value would print as
                // the word null.
                paragraph.v(String.valueOf(entry.getValue()));
                document.a(paragraph);
            }

            // The success toast is reached only if every step above and this close return without
            // throwing, and only when context is set.
            document.close();
            Context successContext = context;
            if (successContext != null) {
                Toast.makeText(successContext, "Pdf criado com sucesso", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            try {
                // close() is guarded on its own so that a failure here still lets the stream close
                // and the toast run.
                document.close();
            } catch (Exception ignored) {
            }
            // fileOut stays null when FileOutputStream itself failed, so there is nothing to
            // close.
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (Exception ignored) {
                }
            }
            // Without a context the failure is silent: nothing is rethrown or logged.
            Context errorContext = context;
            if (errorContext != null) {
                Toast.makeText(errorContext, "Erro ao tentar criar Pdf", Toast.LENGTH_LONG).show();
            }
        }

    }
}
