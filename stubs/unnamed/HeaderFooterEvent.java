// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

/** The app's page event: writes the page number at the foot of every page. */
public class HeaderFooterEvent extends PdfPageEventHelper {

    final Context context;

    public HeaderFooterEvent(Context context) {
        this.context = context;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        Phrase number = new Phrase(String.valueOf(writer.getPageNumber()), new Font(Font.HELVETICA, 9f));
        float x = (document.left() + document.right()) / 2;
        float y = Math.max(document.bottom() / 2 - 3f, 4f);
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER, number, x, y, 0f);
    }
}
