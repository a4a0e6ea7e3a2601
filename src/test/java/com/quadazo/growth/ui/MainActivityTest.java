/*
 * Robolectric tests of MainActivity's consent dialog on a fresh install. One test follows the
 * policy link to PrivacyPolicyActivity and back, agrees, then checks the bottom bar and that a
 * second start shows no dialog. The other disagrees and expects the activity to finish. After each
 * click the main looper is idled by hand so posted work runs before the assertions.
 */
package com.quadazo.growth.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.quadazo.growth.R;
import com.quadazo.growth.TestDb;
import java.io.InputStream;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import unnamed.MainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before public void setUp() { TestDb.reset(); }

    /**
     * setup() drives the activity through create, start and resume. Idling afterwards lets posted
     * work such as the consent dialog appear. The controller is dropped, so the activity is never
     * destroyed within a test.
     */
    private static MainActivity start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    @Test public void consentLinkAgreeAndPages() throws Exception {
        MainActivity a = start();
        // The consent dialog is expected to be the latest dialog shown after a fresh start.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // the policy link opens the policy page, which shows the raw text
        TextView message = (TextView) ((android.view.ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span must cover exactly the bracketed policy title, with no
        // surrounding text.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(message);
        // Robolectric records the started intent instead of launching it, so the policy activity
        // is built from that same intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        InputStream in = a.getResources().openRawResource(R.raw.privacy_policy);
        // The "\A" delimiter makes the Scanner return the whole stream as one token, giving the
        // full raw file text.
        String raw = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        assertEquals(raw, ((TextView) policy.findViewById(R.id.privacy_tv_content)).getText().toString());
        policy.findViewById(R.id.privacy_iv_back).performClick();
        assertTrue(policy.isFinishing());

        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Mode 0 is MODE_PRIVATE; the file name and key must match the ones the activity writes,
        // and false is the fallback when the key is absent.
        assertTrue(a.getSharedPreferences("growth_privacy", 0).getBoolean("privacy_consented", false));
        assertFalse(a.isFinishing());

        // the bottom bar switches the page and the title
        MainBinding b = (MainBinding) a.binding;
        b.navBottom.setSelectedItemId(R.id.main_nav_mine);
        shadowOf(getMainLooper()).idle();
        // Page index 1 belongs to the mine tab and index 0 to the growth tab.
        assertEquals(1, b.pager.getCurrentItem());
        assertEquals("我的", b.tvPageTitle.getText().toString());
        b.navBottom.setSelectedItemId(R.id.main_nav_growth);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, b.pager.getCurrentItem());
        assertEquals("生长曲线", b.tvPageTitle.getText().toString());

        // consent given: the next start shows no dialog
        Dialog before = ShadowDialog.getLatestDialog();
        // A second activity in the same process reads the stored consent, so the latest dialog
        // must still be the one from before.
        start();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test public void disagreeFinishes() {
        MainActivity a = start();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // Declining writes no consent, so the lookup falls back to its false default.
        assertFalse(a.getSharedPreferences("growth_privacy", 0).getBoolean("privacy_consented", false));
    }
}
