/*
 * Stands in for MPAndroidChart's Entry (not the real library): one point of a data set.
 */
package unnamed;

public final class rn {
    public final float x;
    public final float y;

    public rn(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
