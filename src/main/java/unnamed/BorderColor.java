/*
 * Holds four edge weights and passes a colour derived from them to the base class; equality and
 * hashing look only at the four stored weights.
 */
package unnamed;

public final class BorderColor extends ArgbColor {

	public final float left;
	public final float top;
	public final float right;
	public final float bottom;

	public BorderColor(float left, float top, float right, float bottom) {
		// The base class gets sums of the unclamped inputs: left 0.2, top 0.1, right 0.3, bottom
		// 0.4 gives 0.4, 0.5, 0.3, with 2 as the fourth argument.
		super(1 - left - bottom, 1f - top - bottom, 1 - right - bottom, 2);
		this.left = clamp01(left);
		this.top = clamp01(top);
		this.right = clamp01(right);
		this.bottom = clamp01(bottom);
	}
	
	@Override
	public final boolean equals(final Object obj) {
		if (!(obj instanceof BorderColor)) return false;
		final BorderColor other = (BorderColor) obj;
		return left == other.left && top == other.top && right == other.right &&
			bottom == other.bottom;
	}
	
	@Override
	public final int hashCode() {
		return Float.floatToIntBits(left) ^ Float.floatToIntBits(top) ^
			Float.floatToIntBits(right) ^ Float.floatToIntBits(bottom);
	}

}
