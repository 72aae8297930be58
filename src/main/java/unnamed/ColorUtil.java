package unnamed;

import androidx.core.content.ContextCompat;

/**
 * androidx.core.content.ContextCompat under the name the app calls; its static methods
 * (getColor, getDrawable, checkSelfPermission) are inherited.
 */
public class ColorUtil extends ContextCompat {
}
