// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.pdf.PdfPTable;

/**
 * Stage under the name AllAcountes.AccountStatementPdf uses: n width percentage, h default cell,
 * s run direction, o the table's place on the page. x is set on some tables and changes nothing.
 */
public class g80 extends Stage {

    public float n = widthPercentage;
    public b80 h = new b80();
    public int s;
    public int x;
    public int o = horizontalAlignment;

    public g80(int columns) {
        super(columns);
        defaultCell = h;
    }

    public void b(b80 cell) {
        addCell(cell);
    }

    public void E(int alignment) {
        o = alignment;
    }

    @Override
    PdfPTable toPdf() {
        widthPercentage = n;
        runDirection = s;
        horizontalAlignment = o;
        return super.toPdf();
    }
}
