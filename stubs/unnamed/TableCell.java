// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/**
 * Pipeline under the name unnamed.AccountStatementPdf uses: setType sets the run direction,
 * getProps gives the text settings.
 */
public class TableCell extends Pipeline {

    public TableCell() {
        super();
    }

    public TableCell(TextElement text) {
        super(text);
    }

    public TableCell(ImageElement image, boolean fit) {
        super(image, fit);
    }

    public TableCell(TableLayout table) {
        super(table);
    }

    /** Sets the border bit mask. */
    public void setBorder(int border) {
        this.border = border;
    }

    public void setBackgroundColor(PdfColor color) {
        backgroundColor = color;
    }

    public void setPaddingLeft(float padding) {
        paddingLeft = padding;
    }

    public void setPaddingRight(float padding) {
        paddingRight = padding;
    }

    public void setPaddingTop(float padding) {
        paddingTop = padding;
    }

    public void setPaddingBottom(float padding) {
        paddingBottom = padding;
    }

    /** Sets the run direction. */
    public void setType(int runDirection) {
        setRunDirection(runDirection);
    }

    public CellColumn getProps() {
        return column;
    }

    public void addChunk(TextChunk paragraph) {
        addElement(paragraph);
    }
}
