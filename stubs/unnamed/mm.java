// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** PdfFontSpec under the name AllAcountes.AccountStatementPdf uses. */
public class mm extends PdfFontSpec {

    public mm(PdfBaseFont base, float size, int style, Color2 color) {
        super(base, size, style, color);
    }
}
