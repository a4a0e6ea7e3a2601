/*
 * Stands in for MPAndroidChart's ValueFormatter (not the real library): turns an axis value into
 * its label.
 */
package unnamed;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
