/*
 * The policy link in the consent message: opens PrivacyPolicyActivity.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quadazo.growth.ui.MainActivity;
import com.quadazo.growth.ui.PrivacyPolicyActivity;

/**
 * MainActivity serves both as the Intent's context and as the caller of startActivity; the tapped
 * widget is ignored, so the action is the same wherever the span sits in the text.
 */
public final class PrivacySpan extends ClickableSpan {
    public final MainActivity activity;

    public PrivacySpan(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
