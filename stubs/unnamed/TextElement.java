// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.Phrase;

/** The library's Phrase: one run of text in one font. */
public class TextElement {

    final Phrase phrase;

    public TextElement(String text) {
        phrase = new Phrase(text);
    }

    public TextElement(String text, PdfFontSpec font) {
        phrase = new Phrase(text, font.font);
    }

    /** The last argument is always 0 in the callers and changes nothing. */
    public TextElement(String text, PdfFontSpec font, int unused) {
        this(text, font);
    }
}
