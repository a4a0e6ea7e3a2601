/*
 * Wraps a call to ResultLoader.load as a Callable so it can run on an executor, and kind decides
 * how the payload becomes the request list. Kind 0 treats the payload as a single FontRequest and
 * passes a one-element unmodifiable list. Any other kind casts the payload to an ArrayList and
 * turns any thrown failure into a LoadResult with code -3.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadTask implements Callable {

    /**
     * Picks the branch in call(); only 0 is special, and every other value takes the list path.
     */
    public final int kind;

    public final String key;

    public final Context context;

    public final Object payload;

    public final int option;

    public LoadTask(final String key, final Context context, final Object payload, final int option, final int kind) {
        super();
        this.kind = kind;
        this.key = key;
        this.context = context;
        this.payload = payload;
        this.option = option;
    }

    @Override
    public final Object call() {
        final int kind = this.kind;
        final int option = this.option;
        final Object payload = this.payload;
        final Context context = this.context;
        final String key = this.key;
        switch (kind) {
            case 0: {
                final FontRequest[] elements = {(FontRequest) payload};
                final ArrayList list = new ArrayList(1);
                final Object value = elements[0];
                // A null payload fails here with NullPointerException before any loading starts.
                Objects.requireNonNull(value);
                list.add(value);
                return ResultLoader.load(key, context, Collections.unmodifiableList(list), option);
            }
            default: {
                LoadResult result;
                try {
                    result = ResultLoader.load(key, context, (ArrayList) payload, option);
                } catch (Throwable t) {
                    result = new LoadResult(-3);
                }
                return result;
            }
        }
    }
}
