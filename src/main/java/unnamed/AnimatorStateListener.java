/*
 * Reacts to the start and end of a fade on an action-mode context view, with kind choosing how
 * target is read: 0 is an ActionModeWrapper's host, 1 is an ActionModeHost directly, and any other
 * value is a PopupShowTask whose owner is the host. Kinds 0 and 1 show the view and leave it fully
 * opaque, while the remaining kind tears the mode down once the fade ends.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class AnimatorStateListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationEnd(View v) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionModeHost host = ((ActionModeWrapper) obj).host;
                host.contextView.setAlpha(1.0f);
                host.fadeAnimator.setListener(null);
                // Clearing the listener and nulling fadeAnimator leaves the host with no running
                // fade; the same cleanup closes every branch.
                host.fadeAnimator = null;
                return;
            case 1:
                ActionModeHost host2 = (ActionModeHost) obj;
                host2.contextView.setAlpha(1.0f);
                host2.fadeAnimator.setListener(null);
                host2.fadeAnimator = null;
                return;
            default:
                ActionModeHost host3 = ((PopupShowTask) obj).owner;
                // 8 is View.GONE, so the context view stops taking layout space; a popup-hosted
                // mode is dismissed, otherwise the parent is asked to reapply insets.
                host3.contextView.setVisibility(8);
                PopupWindow popupWindow = host3.popup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (host3.contextView.getParent() instanceof View) {
                    View view = (View) host3.contextView.getParent();
                    view.requestApplyInsets();
                }
                host3.contextView.killMode();
                host3.fadeAnimator.setListener(null);
                host3.fadeAnimator = null;
                View view2 = host3.decorView;
                // Insets are requested again on the decor view once the mode is gone.
                view2.requestApplyInsets();
                return;
        }
    }

    public AnimatorStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(View v) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ActionModeWrapper) obj).host.contextView.setVisibility(0);
                return;
            case 1:
                ActionModeHost host = (ActionModeHost) obj;
                // 0 is View.VISIBLE; for kind 1 the parent also reapplies insets so the shown view
                // is laid out with them.
                host.contextView.setVisibility(0);
                if (host.contextView.getParent() instanceof View) {
                    View view = (View) host.contextView.getParent();
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
