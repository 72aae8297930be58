/*
 * Groups stateless static forwarders that each pass their arguments to a single Android MenuItem,
 * Configuration or TextView setter, or to Files.deleteIfExists. The helpers hold no fields and
 * take the target object as their first argument.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CompatHelper {
    public static void setAlphabeticShortcut(MenuItem menuItem, char alphaChar, int alphaModifiers) {
        menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // The public colorMode field is assigned directly, with no setter involved.
        configuration.colorMode = colorMode;
    }

    public static void setNumericShortcut(MenuItem menuItem, char numericChar, int numericModifiers) {
        menuItem.setNumericShortcut(numericChar, numericModifiers);
    }

    public static void setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int minTextSize, int maxTextSize, int stepGranularity) {
        // The trailing 0 is TypedValue.COMPLEX_UNIT_PX, so the minimum, maximum and step values
        // are read as pixels.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, 0);
    }

    public static void setFontVariationSettings(TextView textView, String str) {
        textView.setFontVariationSettings(str);
    }

    public static void setAutoSizeTextTypeUniformWithPresetSizes(TextView textView, int[] presetSizes) {
        // The trailing 0 is TypedValue.COMPLEX_UNIT_PX, so each preset size is read as pixels.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
    }

    public static void deleteIfExists(Path path) throws IOException {
        // The boolean telling whether a file was removed is discarded. A missing path is not an
        // error, but other I/O failures still propagate as IOException.
        Files.deleteIfExists(path);
    }
}
