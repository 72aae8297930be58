/*
 * Declares the control calls of one stream. There are setters for compression, message sizes,
 * deadline, authority and decompressors. start takes a listener, and messages and flow control go
 * through writeMessage, request and flush. The stream ends by halfClose or cancel.
 */
package unnamed;

import java.io.InputStream;

/**
 * The calls a stream takes from its caller; NoopSink accepts and ignores them all.
 */
public interface StreamSink {
    void setMessageCompression(boolean enable);

    void request(int numMessages);

    void setMaxInboundMessageSize(int maxSize);

    void setMaxOutboundMessageSize(int maxSize);

    void setDeadline(StreamDeadline deadline);

    void setCompressor(MessageCompressor compressor);

    void flush();

    void cancel(StreamStatus status);

    StreamAttributes getAttributes();

    boolean isReady();

    void setDecompressorRegistry(DecompressorLookup decompressors);

    void setAuthority(String authority);

    void halfClose();

    void start(StreamListener listener);

    void writeMessage(InputStream message);

    void appendTimeoutInsight(ValueHolder insight);

    void optimizeForDirectExecutor();

    void setFullStreamDecompression(boolean fullStreamDecompression);
}
