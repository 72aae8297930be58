// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import java.io.IOException;

/** ImageElement under the name AllAcountes.AccountStatementPdf uses. */
public class jr extends ImageElement {

    jr(ImageElement image) {
        super(image.image);
    }

    public static jr y(byte[] bytes) throws PdfException, IOException {
        return new jr(fromBytes(bytes));
    }

    public void E(float width, float height) {
        scaleToFit(width, height);
    }
}
