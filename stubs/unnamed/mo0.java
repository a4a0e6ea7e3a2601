/*
 * Stands in for MPAndroidChart's XAxis (not the real library): where the x labels go.
 */
package unnamed;

public final class mo0 extends ChartAxis {
    // label position, 2 bottom: LineChart draws the x labels there whatever it holds
    public int B;
}
