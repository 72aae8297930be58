/*
 * Caches compiled Patterns keyed by their regex text. On a miss, LruCache calls create to compile
 * and store the pattern, and it evicts the least recently used entry once size is exceeded.
 */
package unnamed;

import androidx.collection.LruCache;

import java.util.regex.Pattern;

/**
 * Compiled patterns by regex, the least recently used dropped past the given size (ValueHolder kind 12).
 */
public final class PatternCache extends LruCache<String, Pattern> {
    public PatternCache(final int size) {
        super(size);
    }

    @Override
    protected Pattern create(final String regex) {
        // An invalid regex makes Pattern.compile throw PatternSyntaxException out of get, and
        // nothing is cached for it.
        return Pattern.compile(regex);
    }

    public final Pattern getPattern(final String regex) {
        return get(regex);
    }
}
