/*
 * Single-method callback that hands one Payload to its implementation.
 */
package unnamed;

import android.content.Context;

public interface Callback {
    void accept(Context payload);
}
