/*
 * Callback that delivers a height range, an optional month span, a draw value, a measurement type
 * and an optional baby id together.
 */
package unnamed;

// Interface for value change callbacks
public interface ValueChangeListener {
    void onValuesChanged(float minHeight, float maxHeight, Float monthSpan,
                         long draw, String measurementType, Long babyId);
}
