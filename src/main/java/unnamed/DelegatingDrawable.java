/*
 * Wraps another Drawable and forwards drawing, sizing, state, tint, alpha and filter calls to it,
 * while registering itself as that drawable's callback so the inner drawable's invalidate and
 * schedule requests are re-raised from the wrapper to whatever hosts it. Bounds and level reach
 * the inner drawable through onBoundsChange and onLevelChange, which Drawable calls from setBounds
 * and setLevel. Most methods use mDelegate without a null check, so the wrapper needs a non-null
 * delegate to be drawn or queried.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Shims Drawable by delegating to a contained Drawable instance
 */
public class DelegatingDrawable extends Drawable implements android.graphics.drawable.Drawable.Callback{
    public Drawable mDelegate;

    public DelegatingDrawable(Drawable delegate) {
        super();
        if (mDelegate != null) {
            mDelegate.setCallback(null);
        }
        mDelegate = delegate;
        if (mDelegate != null) {
            // Registering this wrapper as callback is what routes the inner drawable's redraw and
            // animation requests through the three Callback methods below.
            mDelegate.setCallback(this);
        }
    }

    @Override
    public boolean isAutoMirrored() {
        return mDelegate.isAutoMirrored();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The inner drawable's request is re-raised as this drawable's own, so a host that only
        // knows the wrapper still redraws.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // The runnable is scheduled under the wrapper's identity, which is what the host sees.
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Unscheduling goes the same way as scheduling, so a runnable posted through the wrapper
        // is removed from the same host.
        unscheduleSelf(what);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        mDelegate.setAutoMirrored(mirrored);
    }

    @Override
    public void setHotspot(float x, float y) {
        mDelegate.setHotspot(x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        mDelegate.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public void setTint(int tintColor) {
        mDelegate.setTint(tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        mDelegate.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        mDelegate.setTintMode(tintMode);
    }

    @Override
    public void draw(Canvas canvas) {
        mDelegate.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return mDelegate.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        // Returns the delegate's current drawable rather than this wrapper.
        return mDelegate.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDelegate.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mDelegate.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return mDelegate.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return mDelegate.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return mDelegate.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return mDelegate.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return mDelegate.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return mDelegate.getTransparentRegion();
    }

    @Override
    public boolean isStateful() {
        return mDelegate.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        mDelegate.jumpToCurrentState();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Drawable.setBounds calls this when the bounds change, keeping the delegate's bounds
        // equal to the wrapper's.
        mDelegate.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // The delegate's result tells Drawable.setLevel whether the level change altered the look
        // and a redraw is needed.
        return mDelegate.setLevel(level);
    }

    @Override
    public void setAlpha(int alpha) {
        mDelegate.setAlpha(alpha);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        mDelegate.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDelegate.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        mDelegate.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        mDelegate.setFilterBitmap(filter);
    }

    @Override
    public boolean setState(int[] stateSet) {
        // Overrides setState itself rather than onStateChange, so the state lives only in the
        // delegate and getState above reads it back from there.
        return mDelegate.setState(stateSet);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Both are told, since | does not stop at the first true; either change needs a redraw.
        return super.setVisible(visible, restart) | mDelegate.setVisible(visible, restart);
    }
}
