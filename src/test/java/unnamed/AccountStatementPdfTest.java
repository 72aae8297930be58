/*
 * Writes a PDF statement through AccountStatementPdf.generatePdf for two account rows and one
 * header row, then reads page 1 back with the com.lowagie PdfReader and PdfTextExtractor. Expected
 * Arabic text is searched reversed, because right-to-left runs are extracted in the other order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountStatementPdfTest {

    /** Page 1's text with Arabic letters in their plain forms; right-to-left runs come out reversed. */
    public static String pageText(File file) throws Exception {
        String text = new PdfTextExtractor(new PdfReader(file.getPath())).getTextFromPage(1);
        // NFKC folds the shaped Arabic presentation-form code points the extractor returns into
        // base letters, so they compare with ordinary Java strings.
        return Normalizer.normalize(text, Normalizer.Form.NFKC);
    }

    public static String reversed(String text) {
        return new StringBuilder(text).reverse().toString();
    }

    @Test
    public void statementOfTwoAccountsHoldsBothNamesAndTotals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File target = new File(app.getFilesDir(), "statement.pdf");
        ArrayList<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"1", "أحمد", "1500", "0", "1500", "0"});
        rows.add(new String[]{"2", "سمير", "0", "250.5", "-250.5", "0"});
        ArrayList<String[]> header = new ArrayList<>();
        header.add(new String[]{"عملاء", "", "", "", "1500", "250.5", "1249.5", "5", "0.0", "( ريال )"});
        // A one-element array lets the lambda below record the File passed to the callback.
        File[] told = new File[1];

        // The callback must be called with a File equal to the target path given here.
        AccountStatementPdf.generatePdf(app, file -> told[0] = file, rows, header, target.getPath());

        assertEquals(target, told[0]);
        String text = pageText(target);
        assertTrue(text, text.contains(reversed("أحمد")) && text.contains(reversed("سمير")));
        // Totals are expected in visual left-to-right order, with 1500 printed with a thousands
        // separator and 250.5 keeping its decimal.
        assertTrue(text, text.contains("250.5 1,500 " + reversed("إجمالي العمليات")));
    }
}
