// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** The library's PageSize: A4 is 595 by 842 points. */
public class PageSizes {

    public static final PageRectangle A4 = new PageRectangle(0f, 0f, 595f, 842f);
    public static final PageRectangle DEFAULT = A4;
}
