// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** The text settings of a cell: horizontal alignment (0 left, 1 centre, 2 right) and whether the first line sits on the font's ascender. */
public class CellColumn {

    public int alignment;
    public boolean useAscender;

    /** Sets the horizontal alignment, under the name unnamed.AccountStatementPdf uses. */
    public void setBorderStyle(int alignment) {
        this.alignment = alignment;
    }

    /** Sets useAscender, under the name unnamed.AccountStatementPdf uses. */
    public void setBorderless(boolean useAscender) {
        this.useAscender = useAscender;
    }
}
