/*
 * Pairs one HeaderModel with one FooterModel in final fields set by the constructor.
 */
package unnamed;

public final class ValuePair {

    public final HeaderModel primary;
    public final FooterModel secondary;

    public ValuePair(HeaderModel primary, FooterModel secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
