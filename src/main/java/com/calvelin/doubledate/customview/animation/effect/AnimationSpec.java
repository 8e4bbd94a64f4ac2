/*
 * Describes one animated property change on a view: an effect type, a start value with the delta
 * to its end value, and an interpolator. Specs are built through create and are compared only by
 * target view identity and effect type.
 */
package com.calvelin.doubledate.customview.animation.effect;

import android.view.View;
import android.view.animation.Interpolator;

public class AnimationSpec {

    AnimationEffect type;
    float startValue;
    float delta;
    Interpolator interpolator;
    View target;

    AnimationSpec(AnimationEffect type) {
        this.type = type;
    }

    public static AnimationSpec create(AnimationEffect type, View target,
                                       Interpolator interpolator, float startValue, float endValue) {
        AnimationSpec animationSpec = new AnimationSpec(type);
        animationSpec.target = target;
        animationSpec.startValue = startValue;
        // Stores the span rather than the end value, e.g. start 0.5 and end 1 give delta 0.5.
        animationSpec.delta = endValue - startValue;
        animationSpec.interpolator = interpolator;
        return animationSpec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnimationSpec other = (AnimationSpec) o;
        // Start value, delta and interpolator are ignored, so two specs for the same view and
        // effect are equal.
        if (target != other.target || type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both type and target must be non-null here, or a NullPointerException is thrown.
        return 31 * type.hashCode() + target.hashCode();
    }
}
