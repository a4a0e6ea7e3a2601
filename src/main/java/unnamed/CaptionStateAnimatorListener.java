/*
 * Ends an animated caption change of a TextInputIndicatorController: the new caption is shown when
 * the animation starts; at its end the new state becomes current, the old caption is hidden (the
 * error text cleared) and the new one is left in place and fully opaque.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class CaptionStateAnimatorListener extends AnimatorListenerAdapter {
    public final TextInputIndicatorController controller;
    public final int toState;
    public final TextView fromView;
    public final int fromState;
    public final TextView toView;

    public CaptionStateAnimatorListener(TextInputIndicatorController controller, int toState, TextView fromView, int fromState, TextView toView) {
        this.controller = controller;
        this.toState = toState;
        this.fromView = fromView;
        this.fromState = fromState;
        this.toView = toView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (toView != null) {
            toView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        controller.currentState = toState;
        controller.captionAnimator = null;
        if (fromView != null) {
            fromView.setVisibility(View.INVISIBLE);
            if (fromState == 1) {
                fromView.setText(null);
            }
        }
        if (toView != null) {
            toView.setTranslationY(0.0f);
            toView.setAlpha(1.0f);
        }
    }
}
