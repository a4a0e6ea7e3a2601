/*
 * Back icon of the policy page: closes it.
 */
package unnamed;

import android.view.View;

import com.quadazo.growth.ui.PrivacyPolicyActivity;

/**
 * Ends the privacy policy activity on click; the view argument is ignored, so any view this
 * listener is set on closes the screen.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
