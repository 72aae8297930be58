// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** PageSizes under the name AllAcountes.AccountStatementPdf uses: h is A4. */
public class gs0 {

    public static final PageRectangle h = PageSizes.A4;
}
