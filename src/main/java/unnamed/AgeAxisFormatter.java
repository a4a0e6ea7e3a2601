/*
 * Labels the chart's x axis in months of age: "N月".
 */
package unnamed;

public final class AgeAxisFormatter {
}
