// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** Filter under the name unnamed.AccountStatementPdf uses. */
public class TextChunk extends Filter {

    public TextChunk(String text, PdfFontSpec font) {
        super(text, font);
    }

    public TextChunk(float leading) {
        super(leading);
    }

    /** Sets the alignment. */
    public TextChunk setAlignment(int alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Sets the space after the paragraph. */
    public TextChunk setSpacingAfter(float spacing) {
        spacingAfter = spacing;
        return this;
    }
}
