/*
 * Exposes a protobuf default message instance and a check that it is initialized.
 */
package unnamed;

public interface MessageLiteOrBuilder {
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
