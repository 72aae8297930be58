/*
 * A mutable holder for one regex string, which stays null until a caller sets it.
 */
package unnamed;

/**
 * Holds the regular expression that ValueHolder.matchesPattern tests an input against.
 */
public final class Rule {
    public String matchesTypePattern;
}
