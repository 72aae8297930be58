/*
 * Looks up a classpath resource by trying, in order, the given loader, the thread's context
 * loader, this class's own lookup, then the system loader, and returns the first stream found or
 * null. readAllBytes then drains such a stream into a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader {
   public static InputStream getResourceStream(ClassLoader classloader, String name) {
        String path = name;
        // The leading slash is dropped because ClassLoader lookups take names without it; the
        // Class lookup below adds it back.
        if (name.startsWith("/")) {
            path = name.substring(1);
        }
        InputStream systemStream = null;
        if (classloader != null) {
            systemStream = classloader.getResourceAsStream(path);
            if (systemStream != null) {
                return systemStream;
            }
        }

        // Any error from reaching the context loader is swallowed so the remaining fallbacks still
        // run.
        try {
            ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
            if (contextLoader != null) {
                systemStream = contextLoader.getResourceAsStream(path);
            }
        } catch (Throwable t) {
            // continue
        }

        if (systemStream == null) {
            systemStream = ResourceLoader.class.getResourceAsStream("/" + path);
        }

        if (systemStream == null) {
            return ClassLoader.getSystemResourceAsStream(path);
        } else {
            return systemStream;
        }
    }

    public static byte[] readAllBytes(InputStream stream) throws IOException {
        InputStream inputStream = stream;
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int bytesRead;
        byte[] buf;
        // Copies in chunks of up to 8192 bytes until read returns -1 at the end; the input stream
        // is left open for the caller.
        while ((bytesRead = inputStream.read(buffer)) >= 1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead);
        }
        byteArrayOutputStream.close();
        buf = byteArrayOutputStream.toByteArray();
        return buf;
    }
}
