/*
 * Labels the chart's x axis in months of age: "N月".
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class AgeAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return (int) value + "月";
    }
}
