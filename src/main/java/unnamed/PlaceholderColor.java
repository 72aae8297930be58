package unnamed;

/** Never usable: construction, equality on instances and hashing always throw. */
public final class PlaceholderColor extends ArgbColor {

    public PlaceholderColor() {
        // super(6) runs first, then construction always throws, so no instance is returned.
        super(6);
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof PlaceholderColor) {
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
