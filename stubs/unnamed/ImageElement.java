// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;

/** The library's Image, read from JPEG or PNG bytes. */
public class ImageElement {

    final Image image;

    ImageElement(Image image) {
        this.image = image;
    }

    public static ImageElement fromBytes(byte[] bytes) throws PdfException, IOException {
        try {
            return new ImageElement(Image.getInstance(bytes));
        } catch (BadElementException e) {
            throw new PdfException(e);
        }
    }

    public static ImageElement create(byte[] bytes) throws PdfException, IOException {
        return fromBytes(bytes);
    }

    /** Scales the image down or up to fit the box, keeping its proportions. */
    public void scaleToFit(float width, float height) {
        image.scaleToFit(width, height);
    }

    public void scaleTo(float width, float height) {
        scaleToFit(width, height);
    }
}
