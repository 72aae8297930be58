// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** Color2 under the name unnamed.AccountStatementPdf uses. */
public class PdfColor extends Color2 {

    public static final PdfColor BLACK = new PdfColor(0, 0, 0);
    public static final PdfColor WHITE = new PdfColor(255, 255, 255);

    public PdfColor(int argb) {
        super(argb);
    }

    public PdfColor(int red, int green, int blue) {
        super(red, green, blue);
    }
}
