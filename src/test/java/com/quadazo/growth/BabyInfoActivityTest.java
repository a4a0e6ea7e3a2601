/*
 * Drives the baby list screen under Robolectric against a freshly reset database. It covers adding
 * babies through the edit dialog, refusing a blank name, editing, deleting after a confirmation,
 * and choosing the current baby. click opens a dialog, fill completes and saves it, and row finds
 * a list row by its shown text. Database writes finish off the main thread, so each change is
 * followed by TestDb.await until the list reflects it. The chosen baby is checked through the
 * growth_baby preferences.
 */
package com.quadazo.growth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.ui.BabyInfoActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.BabyInfoAdapter;

@RunWith(RobolectricTestRunner.class)
public class BabyInfoActivityTest {
  @Before public void setUp() {
    // Closes and forgets the database singleton, so each test opens a new instance.
    TestDb.reset();
  }

  // Clicks a second after the last one (ClickUtils drops quick repeats) and returns the newest dialog.
  private static Dialog click(View v) {
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    v.performClick();
    // Runs the work the click posted, so a dialog it opens exists before getLatestDialog reads it.
    shadowOf(getMainLooper()).idle();
    return ShadowDialog.getLatestDialog();
  }

  private static Dialog fill(Dialog d, String name, String nickname, boolean female) {
    ((EditText) d.findViewById(R.id.edit_baby_et_name)).setText(name);
    ((EditText) d.findViewById(R.id.edit_baby_et_nickname)).setText(nickname);
    // Male is the default choice, as the later startsWith checks show, so only a female baby needs
    // the radio click.
    if (female) d.findViewById(R.id.edit_baby_rb_female).performClick();
    // Saving also goes through click, so it waits out the repeat-click window like any other tap.
    click(d.findViewById(R.id.edit_baby_btn_save));
    return d;
  }

  /**
   * Searches only the RecyclerView's laid-out children, not the adapter's whole list. It returns
   * null when no row shows exactly that text.
   */
  private static View row(BabyInfoActivity a, String name) {
    RecyclerView list = a.findViewById(R.id.baby_info_rv_list);
    for (int i = 0; i < list.getChildCount(); i++) {
      View r = list.getChildAt(i);
      // The name view shows the name followed by the nickname in full-width brackets, or the bare
      // name when the nickname is empty, as the lookups below expect.
      if (((TextView) r.findViewById(R.id.baby_item_tv_name)).getText().toString().equals(name)) return r;
    }
    return null;
  }

  private static int count(BabyInfoActivity a) {
    return ((RecyclerView) a.findViewById(R.id.baby_info_rv_list)).getChildCount();
  }

  private static String info(View row) {
    return ((TextView) row.findViewById(R.id.baby_item_tv_info)).getText().toString();
  }

  @Test public void addRefuseEditDeleteAndMakeCurrent() {
    BabyInfoActivity a = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
    View add = a.findViewById(R.id.baby_info_fab_add_baby);
    fill(click(add), "小明", "明明", false);
    TestDb.await(() -> row(a, "小明（明明）") != null);
    fill(click(add), "小红", "", true);
    TestDb.await(() -> row(a, "小红") != null);
    assertTrue(info(row(a, "小红")).startsWith("女"));
    assertTrue(info(row(a, "小明（明明）")).startsWith("男"));

    // A name of only spaces is refused. A toast asks for a name and the dialog stays open, so
    // nothing is saved and cancel is needed to close it.
    Dialog refused = fill(click(add), "  ", "空", false);
    assertEquals("请输入宝宝姓名", ShadowToast.getTextOfLatestToast());
    assertTrue(refused.isShowing());
    click(refused.findViewById(R.id.edit_baby_btn_cancel));
    assertFalse(refused.isShowing());

    // The edit dialog is prefilled with the stored name alone, not the row's combined name and
    // nickname text.
    Dialog edit = click(row(a, "小明（明明）").findViewById(R.id.baby_item_iv_edit));
    assertEquals("小明", ((EditText) edit.findViewById(R.id.edit_baby_et_name)).getText().toString());
    fill(edit, "小明", "小宝", false);
    TestDb.await(() -> row(a, "小明（小宝）") != null);
    // Editing replaced the existing row rather than adding one, so the count stays at two.
    assertEquals(2, count(a));

    AlertDialog confirm = (AlertDialog) click(row(a, "小红").findViewById(R.id.baby_item_iv_delete));
    // Only the confirmation's positive button deletes, and the row disappears once the background
    // delete completes.
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestDb.await(() -> count(a) == 1);
    assertNotNull(row(a, "小明（小宝）"));

    // Reads the id from the adapter's list, where the remaining baby is now the only entry.
    BabyInfo baby = ((BabyInfoAdapter) ((RecyclerView) a.findViewById(R.id.baby_info_rv_list)).getAdapter()).getCurrentList().get(0);
    click(row(a, "小明（小宝）"));
    assertEquals("已切换到 小宝", ShadowToast.getTextOfLatestToast());
    // Choosing a baby stores its id under current_baby_id, shows a toast with the nickname, and
    // finishes the screen.
    assertEquals(baby.getId(), a.getSharedPreferences("growth_baby", 0).getLong("current_baby_id", -1L));
    assertTrue(a.isFinishing());
  }

  @Test public void currentBabyIsHighlightedAndNotPickedTwice() {
    BabyInfoActivity a = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
    fill(click(a.findViewById(R.id.baby_info_fab_add_baby)), "小刚", "", false);
    TestDb.await(() -> row(a, "小刚") != null);
    assertFalse(row(a, "小刚").isSelected());
    click(row(a, "小刚"));
    assertEquals("已切换到 小刚", ShadowToast.getTextOfLatestToast()); // no nickname: the name

    // A newly started screen marks the stored current baby as selected. Clicking that row again
    // shows no second toast and leaves the screen open.
    BabyInfoActivity again = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
    TestDb.await(() -> row(again, "小刚") != null);
    assertTrue(row(again, "小刚").isSelected());
    click(row(again, "小刚"));
    assertEquals(1, ShadowToast.shownToastCount());
    assertFalse(again.isFinishing());
  }
}
