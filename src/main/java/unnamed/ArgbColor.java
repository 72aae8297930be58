/*
 * Keeps a separate int colour beside the Color2 channels; getColorInt reads it back and gives 0
 * for any Color2 that is not an ArgbColor.
 */
package unnamed;

public abstract class ArgbColor extends Color2 {
    public final int colorInt;

    public ArgbColor(float red, float green, float blue, int colorInt) {
        // Each float is clamped to 0..1, then scaled with rounding, so 0.5 gives 127.5 + 0.5 = 128
        // after truncation; alpha is fixed at 255.
        super((int) (clamp01(red) * 255f + 0.5), (int) (clamp01(green) * 255f + 0.5), (int) (clamp01(blue) * 255f + 0.5), (int) (255f + 0.5));
        this.colorInt = colorInt;
    }

    public ArgbColor(int colorInt) {
        super(0, 0, 0);
        this.colorInt = colorInt;
    }


    public static int getColorInt(Color2 color) {
        if (color instanceof ArgbColor)
            return ((ArgbColor) color).colorInt;
        return 0;
    }

    public static float clamp01(float value) {
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }
}
