// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** Priority under the name unnamed.AccountStatementPdf uses. */
public class CellAlignment extends Priority {

    public CellAlignment(int kind) {
        super(kind);
    }
}
