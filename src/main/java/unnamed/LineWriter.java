/*
 * A Writer that gathers characters into a buffer up to each newline, flush or close, then empties
 * the buffer without passing the text anywhere.
 */
package unnamed;

import java.io.Writer;

public final class LineWriter extends Writer {

    /**
     * Starts with room for 128 characters and grows as longer lines arrive.
     */
    public final StringBuilder buffer = new StringBuilder(128);

    public LineWriter() {
    }

    // Completed lines are taken out of the buffer and discarded.
    public final void flushBuffer() {
        if (this.buffer.length() > 0) {
            String s = buffer.toString();

            this.buffer.delete(0, this.buffer.length());
        }
    }

    @Override
    public final void close() {
        this.flushBuffer();
    }

    @Override
    public final void flush() {
        this.flushBuffer();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; ++i) {
            char ch = cbuf[off + i];

            // Only '\n' ends a line and is never stored; a '\r' before it stays in the buffer.
            if (ch == '\n') {
                this.flushBuffer();
            } else {
                this.buffer.append(ch);
            }
        }

    }
}
