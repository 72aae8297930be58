// Stands in for the PDF library the app was written against; hands the work on to OpenPDF
// (com.github.librepdf:openpdf, package com.lowagie.text), which needs java.awt: PDFs are made on
// the JVM and under Robolectric, not on a phone.
package unnamed;

import android.content.Context;

/** HeaderFooterEvent under the name AllAcountes.AccountStatementPdf uses. */
public class s50 extends HeaderFooterEvent {

    public s50(Context context) {
        super(context);
    }
}
