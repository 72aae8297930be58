package unnamed;

/**
 * The timeout an InputStreamSource is made with.
 */
public class DefaultTimeout extends IoTimeout {
}
