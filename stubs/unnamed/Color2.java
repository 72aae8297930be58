// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

/** A colour for fonts and cell backgrounds, from an Android colour int or from red, green and blue. */
public class Color2 {

    public static final Color2 DARK = new Color2(0, 0, 0);
    public static final Color2 WHITE = new Color2(255, 255, 255);

    final java.awt.Color color;

    public Color2(int argb) {
        this((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF);
    }

    public Color2(int red, int green, int blue) {
        color = new java.awt.Color(red, green, blue);
    }

    public Color2(int red, int green, int blue, int alpha) {
        color = new java.awt.Color(red, green, blue, alpha);
    }
}
