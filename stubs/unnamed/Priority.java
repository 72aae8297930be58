// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/**
 * The app's decoration of a cell, of kind 0 or 1. What it drew is not known, so the kind is
 * kept with the cell and nothing more is drawn.
 */
public class Priority {

    public final int kind;

    public Priority(int kind) {
        this.kind = kind;
    }
}
