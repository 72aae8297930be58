// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

/** The library's PdfWriter: writes the document to the stream. */
public class NodeWriter {

    final PdfWriter writer;
    final PdfDocument document;

    NodeWriter(PdfWriter writer, PdfDocument document) {
        this.writer = writer;
        this.document = document;
    }

    public static NodeWriter getInstance(PdfDocument document, OutputStream out) throws PdfException {
        try {
            return new NodeWriter(PdfWriter.getInstance(document.document, out), document);
        } catch (DocumentException e) {
            throw new PdfException(e);
        }
    }

    public static NodeWriter create(PdfDocument document, OutputStream out) throws PdfException {
        return getInstance(document, out);
    }

    public void enableCompression() {
        writer.setFullCompression();
    }

    /** enableCompression under the name unnamed.AccountStatementPdf uses. */
    public void open() {
        enableCompression();
    }

    public void setPageEvent(HeaderFooterEvent event) {
        writer.setPageEvent(event);
        document.context = event.context;
    }

    public void close() {
        writer.close();
    }
}
