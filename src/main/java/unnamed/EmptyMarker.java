/*
 * Provides one shared anonymous instance, EMPTY, of an abstract type that declares no members.
 */
package unnamed;

public abstract class EmptyMarker {
    public static final EmptyMarker EMPTY = new EmptyMarker() {
    };
}
