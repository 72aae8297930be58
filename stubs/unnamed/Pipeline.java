// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's table cell (PdfPCell). Its settings are held here and turned into an OpenPDF
 * cell when the cell is added to a table, so later changes do not reach the table, as in the
 * library. border is a bit mask: 0 none, 2 bottom, 15 all sides.
 */
public class Pipeline {

    public final CellColumn column = new CellColumn();
    public int border = 15;
    public float borderWidth = 0.5f;
    public Color2 backgroundColor;
    public float paddingLeft = 2f;
    public float paddingRight = 2f;
    public float paddingTop = 2f;
    public float paddingBottom = 2f;
    /** 4 top, 5 middle, 6 bottom. */
    public int verticalAlignment = 4;
    int runDirection;
    boolean borderPadding;
    boolean variableBorders;
    float borderWidthBottom = -1f;
    Priority priority;
    final List<Filter> elements = new ArrayList<>();
    final TextElement text;
    final ImageElement image;
    final Stage table;
    final boolean fit;

    public Pipeline() {
        this(null, null, false, null);
    }

    public Pipeline(TextElement text) {
        this(text, null, false, null);
    }

    /** With fit false the image keeps its own size. */
    public Pipeline(ImageElement image, boolean fit) {
        this(null, image, fit, null);
        setPadding(fit ? borderWidth / 2 : 0f);
    }

    public Pipeline(Stage table) {
        this(null, null, false, table);
        setPadding(0f);
    }

    private Pipeline(TextElement text, ImageElement image, boolean fit, Stage table) {
        this.text = text;
        this.image = image;
        this.fit = fit;
        this.table = table;
    }

    /** 2 left to right, 3 right to left. */
    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }

    public void setPadding(float padding) {
        paddingLeft = padding;
        paddingRight = padding;
        paddingTop = padding;
        paddingBottom = padding;
    }

    /** The library's setVerticalAlignment under the name the app calls it: 5 is middle. */
    public void setHorizontalAlignment(int alignment) {
        verticalAlignment = alignment;
    }

    public void useBorderPadding() {
        borderPadding = true;
    }

    public void useVariableBorders() {
        variableBorders = true;
    }

    public void setBorderWidthBottom(float width) {
        borderWidthBottom = width;
    }

    /** Adds a paragraph; the cell's own text, if any, is then replaced by its paragraphs, as in the library. */
    public void addElement(Filter paragraph) {
        elements.add(paragraph);
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    PdfPCell toPdf() {
        PdfPCell cell;
        if (image != null) {
            cell = new PdfPCell(image.image, fit);
        } else if (table != null) {
            cell = new PdfPCell(table.toPdf());
        } else if (text != null) {
            cell = new PdfPCell(text.phrase);
        } else {
            cell = new PdfPCell();
        }
        for (Filter paragraph : elements) {
            cell.addElement(paragraph.toPdf());
        }
        cell.setHorizontalAlignment(column.alignment);
        cell.setUseAscender(column.useAscender);
        cell.setVerticalAlignment(verticalAlignment);
        cell.setRunDirection(runDirection);
        cell.setPaddingLeft(paddingLeft);
        cell.setPaddingRight(paddingRight);
        cell.setPaddingTop(paddingTop);
        cell.setPaddingBottom(paddingBottom);
        cell.setUseBorderPadding(borderPadding);
        cell.setUseVariableBorders(variableBorders);
        cell.setBorderWidth(borderWidth);
        if (borderWidthBottom >= 0f) {
            cell.setBorderWidthBottom(borderWidthBottom);
        }
        cell.setBorder(border);
        if (backgroundColor != null) {
            cell.setBackgroundColor(backgroundColor.color);
        }
        return cell;
    }
}
