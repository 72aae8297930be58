// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** Color2 under the name AllAcountes.AccountStatementPdf uses: b is white, d is black. */
public class l7 extends Color2 {

    public static final l7 b = new l7(255, 255, 255);
    public static final l7 d = new l7(0, 0, 0);

    public l7(int argb) {
        super(argb);
    }

    public l7(int red, int green, int blue) {
        super(red, green, blue);
    }
}
