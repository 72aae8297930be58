// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.Paragraph;

/** Filter under the name AllAcountes.AccountStatementPdf uses: h is the alignment, p the space after. */
public class x50 extends Filter {

    public int h = alignment;
    public float p;

    public x50(String text, mm font) {
        super(text, font);
    }

    public x50(float leading) {
        super(leading);
    }

    @Override
    Paragraph toPdf() {
        alignment = h;
        spacingAfter = p;
        return super.toPdf();
    }
}
