/*
 * Plain mutable holder for one row's display state: an index range, flags, size and offset,
 * transition and animator objects, two views, a listener and a saved Bundle. It has no behaviour,
 * so the code that holds it must keep the fields consistent.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class RowViewState {

    public int startIndex;
    public int endIndex;
    public boolean dirty;
    public boolean animating;
    public boolean visible;
    public int size;
    public int offset;
    public RowTransition transition;
    public RowHolder holder;
    public View primaryView;
    public View secondaryView;
    public RowAnimator animator;
    public boolean enabled;
    public boolean selected;
    public RowListener listener;
    public Bundle savedState;
}
