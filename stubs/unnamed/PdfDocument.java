// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;

import com.valvoRo.sajal.R;

/** The library's Document: it must be opened, after its writer is made, before anything is added. */
public class PdfDocument {

    final Document document = new Document();
    /** The app, known from the writer's page event; its name is written as creator and author. */
    Context context;

    public void setMargins(float left, float right, float top, float bottom) {
        document.setMargins(left, right, top, bottom);
    }

    public void setPageSize(PageRectangle size) {
        document.setPageSize(new Rectangle(size.left, size.bottom, size.right, size.top));
    }

    public void open() {
        document.open();
    }

    public void addProducer() {
        document.addProducer();
    }

    public void addCreationDate() {
        document.addCreationDate();
    }

    public void addCreator() {
        document.addCreator(context.getString(R.string.app_name));
    }

    public void addAuthor() {
        document.addAuthor(context.getString(R.string.app_name));
    }

    public boolean add(Stage table) throws PdfException {
        return add(table.toPdf());
    }

    public boolean add(Filter paragraph) throws PdfException {
        return add(paragraph.toPdf());
    }

    private boolean add(Element element) throws PdfException {
        try {
            return document.add(element);
        } catch (DocumentException e) {
            throw new PdfException(e);
        }
    }

    public void close() {
        document.close();
    }

    /** open under the name unnamed.AccountStatementPdf uses. */
    public void setupMetadata() {
        open();
    }

    /** addProducer under the name unnamed.AccountStatementPdf uses. */
    public void setupFonts() {
        addProducer();
    }

    /** addCreationDate under the name unnamed.AccountStatementPdf uses. */
    public void setupColors() {
        addCreationDate();
    }

    /** addCreator under the name unnamed.AccountStatementPdf uses. */
    public void setupImages() {
        addCreator();
    }

    /** addAuthor under the name unnamed.AccountStatementPdf uses. */
    public void setupLayout() {
        addAuthor();
    }
}
