package unnamed;

/**
 * Hears what a started StreamSink receives.
 */
public interface StreamListener {
}
