/*
 * Views of activity_privacy_policy: back icon, toolbar and the policy text.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the policy screen's four views as final fields, with the ConstraintLayout root handed out
 * as the content view through getRoot.
 */
public final class PrivacyPolicyBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView backIcon;

    public final Toolbar toolbarTop;

    public final AppCompatTextView contentText;

    /**
     * Stores its arguments as given, in field order.
     */
    public PrivacyPolicyBinding(ConstraintLayout root, AppCompatImageView backIcon, Toolbar toolbarTop, AppCompatTextView contentText) {
        this.root = root;
        this.backIcon = backIcon;
        this.toolbarTop = toolbarTop;
        this.contentText = contentText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
