/*
 * Stands in for MPAndroidChart's YAxis (not the real library): its range keeps a space above and
 * below the data, given in percent of the data range.
 */
package unnamed;

public final class oo0 extends ChartAxis {
    // space top / bottom
    public float C = 10.0F;
    public float D = 10.0F;

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        super.calculate(dataMin - range * D / 100.0F, dataMax + range * C / 100.0F);
    }
}
