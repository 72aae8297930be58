// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's table (PdfPTable). Cells are copied when added; the table itself is built when
 * it goes into the document or into a cell. In a right-to-left table the cells fill from the
 * right, the widths are still listed from the left, and a last row left incomplete is not drawn.
 */
public class Stage {

    public float widthPercentage = 80f;
    /** Only used for text added without a cell, which the app never does. */
    public Pipeline defaultCell = new Pipeline();
    final int columns;
    float[] widths;
    int runDirection;
    int horizontalAlignment = 1;
    final List<PdfPCell> cells = new ArrayList<>();

    public Stage(int columns) {
        this.columns = columns;
    }

    /** Relative widths, one per column. */
    public void setRelativeWidths(float[] widths) throws PdfException {
        if (widths.length != columns) {
            throw new PdfException(new DocumentException("Wrong number of columns."));
        }
        this.widths = widths;
    }

    public void setColumnWidths(int[] widths) throws PdfException {
        float[] relative = new float[widths.length];
        for (int i = 0; i < widths.length; i++) {
            relative[i] = widths[i];
        }
        setRelativeWidths(relative);
    }

    /** The table's place on the page when it is narrower than the page: 0 left, 1 centre, 2 right. */
    public void setHorizontalAlignment(int alignment) {
        horizontalAlignment = alignment;
    }

    public void addCell(Pipeline cell) {
        cells.add(cell.toPdf());
    }

    PdfPTable toPdf() {
        PdfPTable table = new PdfPTable(columns);
        table.setWidthPercentage(widthPercentage);
        table.setHorizontalAlignment(horizontalAlignment);
        // Set before the cells go in: a cell without a direction of its own takes the table's.
        table.setRunDirection(runDirection);
        if (widths != null) {
            try {
                table.setWidths(widths);
            } catch (DocumentException e) {
                // The count was checked in setRelativeWidths.
                throw new ExceptionConverter(e);
            }
        }
        for (PdfPCell cell : cells) {
            table.addCell(cell);
        }
        return table;
    }
}
