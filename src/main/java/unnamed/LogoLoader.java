/*
 * Reads and writes a single file named logo.png in the app's private files directory; saveLogo
 * overwrites it and loadLogo decodes it back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the user's logo as a PNG file in the app's files folder, for the drawer and the PDFs.
 */
public final class LogoLoader {

    /** Returns the saved logo, or null when none was saved. */
    public static Bitmap loadLogo(Context context) {
        File file = new File(context.getFilesDir(), "logo.png");
        if (!file.exists()) {
            return null;
        }
        // decodeFile can still return null when the file exists but cannot be decoded.
        return BitmapFactory.decodeFile(file.getPath());
    }

    public static void saveLogo(Context context, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "logo.png"))) {
            // The quality value of 100 has no effect for PNG, which is lossless;
            // try-with-resources closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
