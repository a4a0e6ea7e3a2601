/*
 * Manages the caption area under a text input layout: an error line and a helper line that share
 * one frame, plus other indicators laid out beside them. Indicator views are added and removed by
 * index, and a count hides the whole row once it is empty. Caption state is an integer: 0 shows
 * none, 1 the error and 2 the helper. setCaptionState moves between states either at once or
 * through an AnimatorSet built by addAnimators, using fade and slide timings read from the theme
 * in the constructor.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;
import com.quadazo.growth.R;

import java.util.ArrayList;

public final class TextInputIndicatorController {
    public LinearLayout indicatorArea;
    public FrameLayout captionArea;
    /**
     * Number of views added through addIndicator and not yet removed; removeIndicator hides
     * indicatorArea when it drops to 0.
     */
    public int indicatorCount;
    public final float captionTranslationY;
    public final int translationDuration;
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator translationInterpolator;
    public final TimeInterpolator alphaShowInterpolator;
    public final TimeInterpolator alphaHideInterpolator;
    public CharSequence errorContentDesc;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public int errorTextAppearanceId;
    public ColorStateList errorTextColors;
    public CharSequence errorText;
    public AppCompatTextView helperView;
    public int helperTextAppearanceId;
    public ColorStateList helperTextColors;
    public boolean helperTextEnabled;
    public CharSequence helperText;
    public int hintTextAppearanceId;
    /**
     * The state whose caption is shown now, while pendingState is the one requested;
     * shouldAnimateCaptionView treats any difference between them as a reason to animate.
     */
    public int currentState;
    public final Context context;
    public final TextInputLayout textInputLayout;
    public AnimatorSet captionAnimator;
    public int pendingState;
    public Typeface captionTypeface;

    public TextInputIndicatorController(TextInputLayout textInputLayout) {
        Context context = textInputLayout.getContext();
        this.context = context;
        this.textInputLayout = textInputLayout;
        this.captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // Durations and interpolators are read from theme attributes once, with a fallback passed
        // as the last argument, and keep these values for the controller's lifetime.
        this.translationDuration = ThemeUtils.getDuration(context, R.attr.motionDurationShort4, 217);
        this.showDuration = ThemeUtils.getDuration(context, R.attr.motionDurationMedium4, 167);
        this.hideDuration = ThemeUtils.getDuration(context, R.attr.motionDurationShort4, 167);
        this.translationInterpolator = ThemeUtils.getInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, AnimationUtils.DECELERATE_INTERPOLATOR);
        TimeInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        this.alphaShowInterpolator = ThemeUtils.getInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, interpolator);
        this.alphaHideInterpolator = ThemeUtils.getInterpolator(context, R.attr.motionEasingLinearInterpolator, interpolator);
    }

    public final void addIndicator(AppCompatTextView indicator, int index) {
        // The row and its error frame are created together on the first add and reused afterwards;
        // the row spans the layout's width and wraps its height.
        if (this.indicatorArea == null && this.captionArea == null) {
            this.indicatorArea = new LinearLayout(this.context);
            this.indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
            TextInputLayout textInputLayout = this.textInputLayout;
            textInputLayout.addView(this.indicatorArea, -1, -2);
            this.captionArea = new FrameLayout(this.context);
            // Zero width with weight 1 lets the error frame take all the width left over by the
            // other indicators in the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.indicatorArea.addView(this.captionArea, layoutParams);
            if (textInputLayout.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        LinearLayout.LayoutParams layoutParams2;
        // Indices 0 and 1 are stacked in the same frame rather than placed side by side; any other
        // index is appended to the row at its natural size.
        if (index == 0 || index == 1) {
            FrameLayout frameLayout = this.captionArea;
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.addView(indicator);
        } else {
            layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            this.indicatorArea.addView(indicator, layoutParams2);
        }
        this.indicatorArea.setVisibility(View.VISIBLE);
        this.indicatorCount++;
    }

    /**
     * Lines the caption row up with the edit text: start and end padding copy the edit text's own,
     * and top padding comes from a dimension. When MaterialResources.isFontScaleAtLeast1_3 returns true, all three come
     * from the font_1_3 dimensions instead. Bottom padding is always 0, and nothing happens until
     * both the row and the edit text exist.
     */
    public final void adjustIndicatorPadding() {
        LinearLayout linearLayout = this.indicatorArea;
        if (linearLayout != null) {
            TextInputLayout textInputLayout = this.textInputLayout;
            if (textInputLayout.getEditText() != null) {
                View editText = textInputLayout.getEditText();
                Context context = this.context;
                boolean fontScaleAtLeast1_3 = MaterialResources.isFontScaleAtLeast1_3(context);
                View view = this.indicatorArea;
                int paddingStart = editText.getPaddingStart();
                if (fontScaleAtLeast1_3) {
                    paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                }
                int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                if (fontScaleAtLeast1_3) {
                    paddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
                }
                int paddingEnd = editText.getPaddingEnd();
                if (fontScaleAtLeast1_3) {
                    paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                }
                view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
            }
        }
    }

    public final void cancelAnimator() {
        AnimatorSet animatorSet = this.captionAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Adds nothing unless the view exists, is enabled and is the caption of either the old or the
     * new state. The incoming caption fades to alpha 1 over showDuration, and the outgoing one
     * fades to 0 over hideDuration. When the change starts from a shown caption, the incoming fade
     * and its slide from -captionTranslationY to 0 both wait hideDuration. Example: going from 1
     * to 2, the error fades out from time 0 while the helper starts fading and sliding in at
     * hideDuration.
     */
    public final void addAnimators(ArrayList animators, boolean enabled, AppCompatTextView captionView, int captionState, int fromState, int toState) {
        if (captionView != null && enabled) {
            if (captionState == toState || captionState == fromState) {
                boolean show = toState == captionState;
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(captionView, View.ALPHA, show ? 1.0f : 0.0f);
                int hideDuration = this.hideDuration;
                alphaAnimator.setDuration(show ? (long) this.showDuration : (long) hideDuration);
                TimeInterpolator timeInterpolator = this.alphaHideInterpolator;
                alphaAnimator.setInterpolator(show ? this.alphaShowInterpolator : timeInterpolator);
                if (captionState == toState) {
                    if (fromState != 0) {
                        alphaAnimator.setStartDelay((long) hideDuration);
                    }
                }
                animators.add(alphaAnimator);

                if (toState == captionState) {
                    if (fromState != 0) {
                        float y = this.captionTranslationY;
                        float[] fArr = new float[]{-y, 0.0f};
                        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, fArr);
                        translationAnimator.setDuration((long) this.translationDuration);
                        translationAnimator.setInterpolator(this.translationInterpolator);
                        translationAnimator.setStartDelay((long) hideDuration);
                        animators.add(translationAnimator);
                    }
                }
            }
        }
    }

    /**
     * Maps 1 to errorView and 2 to helperView; every other state, including 0, yields null.
     */
    public final TextView getCaptionView(int captionState) {
        if (captionState != 1) {
            if (captionState != 2) {
                return null;
            }
        } else {
            return this.errorView;
        }
        return this.helperView;
    }

    public final void hideError() {
        this.errorText = null;
        cancelAnimator();
        // pendingState changes only when the error was showing; otherwise it keeps whatever was
        // requested before.
        if (this.currentState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.pendingState = 2;
            } else {
                this.pendingState = 0;
            }
        }
        AppCompatTextView errorView = this.errorView;
        // The error view is compared against the empty string, so any non-empty error text on
        // screen is enough to ask for animation.
        setCaptionState(this.currentState, this.pendingState, shouldAnimateCaptionView(errorView, ""));
    }

    public final void removeIndicator(AppCompatTextView indicator, int index) {
        LinearLayout linearLayout = this.indicatorArea;
        if (linearLayout != null) {
            if (index == 0 || index == 1) {
                FrameLayout frameLayout = this.captionArea;
                if (frameLayout != null) {
                    frameLayout.removeView(indicator);
                }
            } else {
                linearLayout.removeView(indicator);
            }
            // The count drops even when the view was not a child of the container, so every
            // removeIndicator must pair with an earlier addIndicator, or the row can be hidden
            // while indicators remain.
            int remaining = this.indicatorCount - 1;
            this.indicatorCount = remaining;
            linearLayout = this.indicatorArea;
            if (remaining == 0) {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    public final boolean shouldAnimateCaptionView(AppCompatTextView captionView, CharSequence captionText) {
        // Returns false whenever the layout is not yet laid out or is disabled, so captions switch
        // instantly in those cases. Otherwise it animates when the state changes, the view is
        // null, or the view's text differs from the new text.
        return this.textInputLayout.isLaidOut() && this.textInputLayout.isEnabled() && (this.pendingState != this.currentState || captionView == null || !TextUtils.equals(captionView.getText(), captionText));
    }

    public final void setCaptionState(int fromState, int toState, boolean animate) {
        if (fromState == toState) {
            return;
        }
        // currentState is not updated in this branch, unlike the immediate path below; the
        // listener added later receives toState together with both caption views.
        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList animators = new ArrayList();
            AppCompatTextView helperView = this.helperView;
            boolean helperEnabled = this.helperTextEnabled;
            // Each call adds animators only for its own caption, so a change that touches just one
            // caption leaves the other untouched.
            this.addAnimators(
                    animators, helperEnabled,
                    helperView, 2,
                    fromState, toState);

            AppCompatTextView errorView = this.errorView;
            boolean errorEnabled = this.errorEnabled;
            this.addAnimators(
                    animators, errorEnabled,
                    errorView, 1,
                    fromState, toState);

            AnimatorSetCompat.playTogether(animatorSet, animators);
            TextView fromView = this.getCaptionView(fromState);
            TextView toView = this.getCaptionView(toState);
            CaptionStateAnimatorListener listener = new CaptionStateAnimatorListener(this, toState, fromView, fromState, toView);
            animatorSet.addListener(listener);
            animatorSet.start();
        } else if (fromState != toState) {
            // Without animation, the new caption is made visible and fully opaque at once, and the
            // old one becomes invisible while still keeping its space.
            if (toState != 0) {
                TextView toView = this.getCaptionView(toState);
                if (toView != null) {
                    toView.setVisibility(View.VISIBLE);
                    toView.setAlpha(1.0f);
                }
            }
            if (fromState != 0) {
                TextView fromView = this.getCaptionView(fromState);
                if (fromView != null) {
                    fromView.setVisibility(View.INVISIBLE);
                    // Only the error caption has its text cleared when hidden; helper text is
                    // kept.
                    if (fromState == 1) {
                        fromView.setText((CharSequence) null);
                    }
                }
            }
            this.currentState = toState;
        }
        // These calls run on both the animated and the immediate path, so on the animated path
        // they run right after the animation has started.
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.refreshDrawableState();
    }
}
