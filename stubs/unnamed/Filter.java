// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.Paragraph;

/**
 * The library's Paragraph. alignment: 0 left, 1 centre, 2 right; left unset, the cell decides.
 * spacingAfter: the space below it, in points. Filter(0) is an empty paragraph, used as a spacer.
 */
public class Filter {

    public int alignment = -1;
    public float spacingAfter;
    final float leading;
    final String text;
    final PdfFontSpec font;

    public Filter(String text, PdfFontSpec font) {
        this.text = text;
        this.font = font;
        leading = 0f;
    }

    public Filter(float leading) {
        this.leading = leading;
        text = null;
        font = null;
    }

    Paragraph toPdf() {
        Paragraph paragraph = text == null ? new Paragraph(leading) : new Paragraph(text, font.font);
        paragraph.setAlignment(alignment);
        paragraph.setSpacingAfter(spacingAfter);
        return paragraph;
    }
}
