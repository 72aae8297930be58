// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.pdf.PdfPCell;

/**
 * Pipeline under the name AllAcountes.AccountStatementPdf uses. Its fields are copied into the
 * cell when it is added: i border, h background, w/x/y/z padding left/right/top/bottom,
 * u.g horizontal alignment, u.N useAscender.
 */
public class b80 extends Pipeline {

    /** The text settings under their short names. */
    public static class Column {
        public int g;
        public boolean N;
    }

    public final Column u = new Column();
    public int i;
    public Color2 h;
    public float w;
    public float x;
    public float y;
    public float z;

    {
        i = border;
        w = paddingLeft;
        x = paddingRight;
        y = paddingTop;
        z = paddingBottom;
    }

    public b80() {
        super();
    }

    public b80(w90 text) {
        super(text);
    }

    public b80(ImageElement image, boolean fit) {
        super(image, fit);
    }

    public b80(g80 table) {
        super(table);
    }

    /** Sets the run direction. */
    public void G(int runDirection) {
        setRunDirection(runDirection);
    }

    public void F(float padding) {
        w = padding;
        x = padding;
        y = padding;
        z = padding;
    }

    /** Sets the vertical alignment. */
    public void H(int alignment) {
        setHorizontalAlignment(alignment);
    }

    @Override
    PdfPCell toPdf() {
        border = i;
        backgroundColor = h;
        paddingLeft = w;
        paddingRight = x;
        paddingTop = y;
        paddingBottom = z;
        column.alignment = u.g;
        column.useAscender = u.N;
        return super.toPdf();
    }
}
