// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** Stage under the name unnamed.AccountStatementPdf uses: setType sets the run direction. */
public class TableLayout extends Stage {

    public TableLayout(int columns) {
        super(columns);
        defaultCell = new TableCell();
    }

    public void setWidthPercentage(float percentage) {
        widthPercentage = percentage;
    }

    public TableCell getDefaultCell() {
        return (TableCell) defaultCell;
    }

    public void setColumnWidths(float[] widths) throws PdfException {
        setRelativeWidths(widths);
    }

    /** Sets the run direction. */
    public void setType(int runDirection) {
        this.runDirection = runDirection;
    }
}
