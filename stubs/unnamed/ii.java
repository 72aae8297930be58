// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** The library's DocumentException under the name AllAcountes.AccountStatementPdf uses; PdfException is the one thrown. */
public class ii extends Exception {

    public ii(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
