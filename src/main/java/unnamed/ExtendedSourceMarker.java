package unnamed;

/**
 * Marker type only; adds nothing to MessageLiteOrBuilder.
 */
public interface ExtendedSourceMarker extends MessageLiteOrBuilder {
}
