/*
 * Binds statement parameters: bindText sets a string value and bindNull sets SQL NULL, with the
 * first parameter at index 1.
 */
package unnamed;

/**
 * A compiled statement whose parameters are bound by 1-based index.
 */
public interface SQLiteStatement {
    void bindNull(int index);

    void bindText(int index, String value);
}
