// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** The library's DocumentException: a PDF element or document could not be made. */
public class PdfException extends Exception {

    public PdfException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
