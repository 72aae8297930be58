// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** TextElement under the name AllAcountes.AccountStatementPdf uses. */
public class w90 extends TextElement {

    public w90(String text) {
        super(text);
    }

    public w90(String text, mm font, int unused) {
        super(text, font);
    }
}
