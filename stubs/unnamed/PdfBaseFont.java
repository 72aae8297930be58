// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

/**
 * A font file. The name is looked up as a file, then on the class path, where the APK's
 * assets/ folder lies. Each file is read once and kept.
 */
public class PdfBaseFont {

    final BaseFont font;

    PdfBaseFont(BaseFont font) {
        this.font = font;
    }

    /** With the Identity-H encoding the font is always embedded, as a subset. */
    public static PdfBaseFont createFont(String name, String encoding, boolean embedded, boolean forceRead)
            throws PdfException, IOException {
        // forceRead is ignored here; in the library it only makes the whole font file be read into
        // memory at once.
        return new PdfBaseFont(load(name, encoding, embedded));
    }

    public static PdfBaseFont create(String name, String encoding, boolean embedded, boolean forceRead)
            throws PdfException, IOException {
        return createFont(name, encoding, embedded, forceRead);
    }

    public static PdfBaseFont load(String name, String encoding) throws PdfException, IOException {
        return createFont(name, encoding, false, false);
    }

    static BaseFont load(String name, String encoding, boolean embedded) throws PdfException, IOException {
        try {
            return BaseFont.createFont(name, encoding, embedded);
        } catch (DocumentException e) {
            throw new PdfException(e);
        }
    }
}
