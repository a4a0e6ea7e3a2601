/*
 * Single-method callback that hands one Payload to its implementation.
 */
package unnamed;

public interface Callback {
    void accept(Payload payload);
}
