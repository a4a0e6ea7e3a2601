/*
 * The parts of an activity that an action mode's fade touches: the context bar, its running fade,
 * the popup that hosts the bar when it floats, and the decor view.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ActionModeHost {
    public ActionBarContextView contextView;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public PopupWindow popup;
    public View decorView;
}
