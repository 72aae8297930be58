/*
 * Bundles a view with two Animators in public mutable fields that callers fill in; subclasses
 * implement prepare to set the view's starting state.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * A view with its hide and show animations, for ValueHolder.reveal; prepare sets the view up
 * before the show animation starts.
 */
public abstract class Reveal {
    public View view;
    public Animator hideAnimation;
    public Animator showAnimation;

    public abstract void prepare();
}
