// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import java.io.IOException;

/** PdfBaseFont under the name AllAcountes.AccountStatementPdf uses. */
public class n7 extends PdfBaseFont {

    n7(PdfBaseFont base) {
        super(base.font);
    }

    public static n7 e(String name, String encoding, boolean embedded, boolean forceRead)
            throws PdfException, IOException {
        return new n7(createFont(name, encoding, embedded, forceRead));
    }
}
