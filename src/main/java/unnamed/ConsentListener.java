/*
 * Privacy consent buttons: 0 records the consent, 1 closes the app.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.quadazo.growth.ui.MainActivity;

/**
 * The button's role comes from kind, fixed at construction, not from the which index passed to
 * onClick.
 */
public final class ConsentListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final int kind;

    public ConsentListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // apply writes privacy_consented = true to the growth_privacy preferences in the
            // background; that flag is the whole record of consent.
            activity.getSharedPreferences("growth_privacy", Context.MODE_PRIVATE).edit().putBoolean("privacy_consented", true).apply();
        } else {
            activity.finish();
        }
    }
}
