/*
 * Stream sink whose setters, flow-control, write, flush, half-close and cancel calls all do
 * nothing. It reports not ready and empty attributes, and its only output is the word noop in
 * timeout insight text. One shared instance is created when the class loads.
 */
package unnamed;

import java.io.InputStream;

public class NoopSink implements StreamSink {
    /**
     * The class declares no instance fields, so this single object can serve every caller.
     */
    public static final NoopSink INSTANCE;
    
    @Override
    public final void setMessageCompression(final boolean b) {
    }
    
    @Override
    public final void request(final int n) {
    }
    
    @Override
    public final void setMaxInboundMessageSize(final int n) {
    }
    
    @Override
    public final void setMaxOutboundMessageSize(final int n) {
    }
    
    @Override
    public final void setDeadline(final StreamDeadline deadline) {
    }
    
    @Override
    public final void setCompressor(final MessageCompressor compressor) {
    }
    
    @Override
    public final void flush() {
    }
    
    @Override
    public final void cancel(final StreamStatus status) {
    }
    
    @Override
    public final StreamAttributes getAttributes() {
        return StreamAttributes.EMPTY;
    }
    
    @Override
    public final boolean isReady() {
        // Returns false on every call, so readiness checks see this sink as never ready.
        return false;
    }
    
    @Override
    public final void setDecompressorRegistry(final DecompressorLookup decompressors) {
    }
    
    @Override
    public final void setAuthority(final String s) {
    }
    
    @Override
    public final void halfClose() {
    }
    
    /**
     * Unlike most methods here, start and appendTimeoutInsight are not final, so a subclass can
     * override them.
     */
    @Override
    public void start(final StreamListener listener) {
    }
    
    @Override
    public final void writeMessage(final InputStream inputStream) {
    }
    
    @Override
    public void appendTimeoutInsight(final ValueHolder valueHolder) {
        valueHolder.append("noop");
    }
    
    @Override
    public final void optimizeForDirectExecutor() {
    }
    
    @Override
    public final void setFullStreamDecompression(final boolean b) {
    }
    
    static {
        INSTANCE = new NoopSink();
    }
}
