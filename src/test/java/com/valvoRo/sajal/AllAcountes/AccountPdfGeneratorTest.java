/*
 * Single Robolectric test that writes a receipt voucher PDF from one 12-field row. It checks that
 * the callback receives the requested file, then reads the page text back and looks for the title
 * and for the amount spelled in words. Expected strings go through
 * AccountStatementPdfTest.reversed before they are matched against the extracted text.
 */
package com.valvoRo.sajal.AllAcountes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import unnamed.AccountStatementPdfTest;

@RunWith(RobolectricTestRunner.class)
public class AccountPdfGeneratorTest {

    @Test
    public void receiptVoucherSpellsTheAmountInWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File target = new File(app.getFilesDir(), "voucher.pdf");
        ArrayList<String[]> rows = new ArrayList<>();
        // The amount sits at index 4; 1250.75 exercises a thousands part, a hundreds-and-tens part
        // and a two-digit fraction.
        rows.add(new String[]{"أحمد", "", "12-03-2024", "", "1250.75", "", "", "77", "", "ريال", "دفعة", "1"});
        // A one-element array lets the lambda record the reported file, because captured locals
        // must be effectively final.
        File[] told = new File[1];

        AccountPdfGenerator.createPdf(app, file -> told[0] = file, rows, target.getPath());

        assertEquals(target, told[0]);
        String text = AccountStatementPdfTest.pageText(target);
        assertTrue(text, text.contains(AccountStatementPdfTest.reversed("سند قبض")));
        // One space between the words and the currency, then the fraction in words.
        assertTrue(text, text.contains(AccountStatementPdfTest.reversed(
                "ألف و مائتان وخمسون ريال فاصلة خمسة وسبعون")));

        // A leading zero of the fraction is spelled: ten point zero five, not ten point five.
        rows.set(0, new String[]{"أحمد", "", "12-03-2024", "", "10.05", "", "", "78", "", "ريال", "دفعة", "1"});
        // The same target path is reused, so the second write replaces the first file before its
        // text is read.
        AccountPdfGenerator.createPdf(app, file -> told[0] = file, rows, target.getPath());
        text = AccountStatementPdfTest.pageText(target);
        assertTrue(text, text.contains(AccountStatementPdfTest.reversed("ريال فاصلة صفر خمسة")));
    }
}
