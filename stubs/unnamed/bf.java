/*
 * Stands in for MPAndroidChart's chart component base (not the real library): a part of the chart
 * (legend, description, right axis) that can be switched off.
 */
package unnamed;

public class bf {
    // enabled
    public boolean a = true;
}
