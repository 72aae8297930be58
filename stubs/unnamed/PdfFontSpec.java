// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.Font;

/** A font at a size, style (0 normal, 1 bold) and colour (null for black). Without a base font Helvetica is used. */
public class PdfFontSpec {

    final Font font;

    public PdfFontSpec(PdfBaseFont base, float size, int style, Color2 color) {
        java.awt.Color awt = color == null ? null : color.color;
        font = base == null ? new Font(Font.HELVETICA, size, style, awt) : new Font(base.font, size, style, awt);
    }
}
