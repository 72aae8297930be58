/*
 * Turns a thread interrupt into an InterruptedIOException, so a read loop calling throwIfReached
 * stops at its next read.
 */
package unnamed;

import java.io.InterruptedIOException;

/**
 * The timeout a source checks before each read.
 */
public class IoTimeout {
    /**
     * Throws when the reading thread has been interrupted.
     */
    public void throwIfReached() throws InterruptedIOException {
        // isInterrupted does not clear the flag, so every later check throws as well.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
    }
}
