/*
 * Stands in for MPAndroidChart's XAxis (not the real library): where the x labels go.
 */
package unnamed;

public final class mo0 extends ChartAxis {
    // label position: 1 top, 2 bottom, 3 both
    public int B = 1;
}
