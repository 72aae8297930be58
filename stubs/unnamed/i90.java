// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import java.io.OutputStream;

/** NodeWriter under the name AllAcountes.AccountStatementPdf uses. */
public class i90 extends NodeWriter {

    i90(NodeWriter writer) {
        super(writer.writer, writer.document);
    }

    public static i90 A(hi document, OutputStream out) throws PdfException {
        return new i90(getInstance(document, out));
    }

    public void G() {
        enableCompression();
    }

    public void H(s50 event) {
        setPageEvent(event);
    }
}
