/*
 * Effect kinds that tag an AnimationSpec and take part in its equality.
 */
package com.calvelin.doubledate.customview.animation.effect;

public enum AnimationEffect {
    SCALEX, SCALEY, SCALEXY, FADE, TRANSLATIONX, TRANSLATIONY, PARALLAX
}
