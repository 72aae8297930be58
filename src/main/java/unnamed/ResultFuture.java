package unnamed;

/**
 * The result type that ResultProvider.getItem hands out.
 */
public interface ResultFuture {
}
