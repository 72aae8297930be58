package unnamed;

/**
 * The second value of a ValuePair.
 */
public final class FooterModel {
}
