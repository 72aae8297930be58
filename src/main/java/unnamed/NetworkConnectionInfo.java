package unnamed;

/**
 * The network state a LogEvent carries.
 */
public abstract class NetworkConnectionInfo {
}
