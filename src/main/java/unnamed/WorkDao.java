package unnamed;

/**
 * Access to the WorkName table; WorkNameDao implements it.
 */
public interface WorkDao {
}
