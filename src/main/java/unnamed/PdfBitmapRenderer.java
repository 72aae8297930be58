/*
 * Opens the file read-only, renders page 0 into an ARGB_8888 bitmap doubled in each dimension,
 * then closes the page, the renderer and the descriptor, in that order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Draws the first page of a PDF file into a bitmap at twice its size, on white.
 */
public final class PdfBitmapRenderer {

    public static Bitmap render(File file) throws IOException {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(descriptor);
        PdfRenderer.Page page = renderer.openPage(0);
        // Page sizes are in points, so a 612 by 792 page gives a 1224 by 1584 bitmap; a null clip
        // and transform make render scale the page to fill the whole bitmap.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
        // The page is drawn with transparency; a JPEG of it needs a white ground.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // PdfRenderer allows only one open page at a time, and the page must be closed before the
        // renderer.
        page.close();
        renderer.close();
        descriptor.close();
        return bitmap;
    }
}
