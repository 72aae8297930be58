package unnamed;

/**
 * The first value of a ValuePair.
 */
public final class HeaderModel {
}
