/*
 * Maps progress through LerpMath.lerp between 0.4 and 1.0.
 */
package unnamed;

public final class EasedInterpolator extends ValueInterpolator {
    @Override
    public final float getInterpolation(float f) {
        return LerpMath.lerp(0.4f, 1.0f, f);
    }
}
