package unnamed;

/**
 * Marker type only; adds nothing to MessageOrBuilder.
 */
public interface ExtendedSourceMarker extends MessageOrBuilder {
}
