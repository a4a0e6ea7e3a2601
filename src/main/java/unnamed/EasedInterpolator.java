/*
 * Maps progress through AnimationUtils.lerp between 0.4 and 1.0.
 */
package unnamed;

import android.animation.TimeInterpolator;

import com.google.android.material.animation.AnimationUtils;

public final class EasedInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return AnimationUtils.lerp(0.4f, 1.0f, input);
    }
}
