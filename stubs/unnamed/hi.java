// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** PdfDocument under the name AllAcountes.AccountStatementPdf uses. */
public class hi extends PdfDocument {

    public void d(float left, float right, float top, float bottom) {
        setMargins(left, right, top, bottom);
    }

    public void f(PageRectangle size) {
        setPageSize(size);
    }

    public void a() {
        open();
    }

    public void j() {
        addProducer();
    }

    public void i() {
        addCreationDate();
    }

    public void k() {
        addCreator();
    }

    public void l() {
        addAuthor();
    }

    public boolean c(g80 table) throws PdfException {
        return add(table);
    }

    public boolean c(x50 paragraph) throws PdfException {
        return add(paragraph);
    }
}
