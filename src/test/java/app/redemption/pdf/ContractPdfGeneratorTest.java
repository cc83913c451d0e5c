package app.redemption.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.garlebex.roadcardapp.data.model.ContractTransaction;

import com.google.gson.Gson;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContractPdfGeneratorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theContractPdfHoldsTheContractAndItsFreightComposition() throws Exception {
        ContractPdfGenerator.context = RuntimeEnvironment.getApplication();
        ContractPdfGenerator.pdfFolder = folder.getRoot().getPath() + "/";
        ContractPdfGenerator.contractTransaction = new Gson().fromJson(
                "{\"ciot\":4455667788,\"idViagem\":\"V-31\",\"contratante\":\"Transportes Sul\","
                        + "\"freteBruto\":1500.0,\"inss\":16.5,\"freteLiquido\":1483.5}", ContractTransaction.class);

        ContractPdfGenerator.INSTANCE.generate();

        assertEquals("Pdf criado com sucesso", ShadowToast.getTextOfLatestToast());
        PdfReader reader = new PdfReader(ContractPdfGenerator.pdfPath);
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        assertTrue(text, text.contains("CIOT: 4455667788"));
        assertTrue(text, text.contains("Contratante: Transportes Sul"));
        assertTrue(text, text.contains("Frete bruto"));
        assertTrue(text, text.contains("1.500,00"));
        assertTrue(text, text.contains("1.483,50"));
        assertTrue(text, text.indexOf("Frete bruto") < text.indexOf("Frete líquido"));
    }

    @Test
    public void aContractThatCannotBePrintedLeavesNoFileOpen() throws Exception {
        ContractPdfGenerator.context = RuntimeEnvironment.getApplication();
        ContractPdfGenerator.pdfFolder = folder.getRoot().getPath() + "/";
        ContractPdfGenerator.contractTransaction = new Gson().fromJson(
                "{\"ciot\":4455667788,\"idViagem\":\"V-31\",\"freteBruto\":1500.0,\"freteLiquido\":null}", ContractTransaction.class);

        ContractPdfGenerator.INSTANCE.generate();

        assertEquals("Erro ao tentar criar Pdf", ShadowToast.getTextOfLatestToast());
        List<String> open = new ArrayList<>();
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                open.add(Files.readSymbolicLink(fd.toPath()).toString());
            } catch (IOException gone) {
            }
        }
        assertFalse(ContractPdfGenerator.pdfPath, open.contains(new File(ContractPdfGenerator.pdfPath).getCanonicalPath()));
    }
}
