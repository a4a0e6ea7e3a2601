/*
 * Robolectric tests of RecordHistoryActivity backed by the real GrowthDatabase. Babies and records
 * are seeded through the suspending DAO calls, each run to completion with runBlocking. The
 * current baby is picked through the "growth_baby" preferences. The tests then check the row text,
 * adding, editing and deleting through the dialogs, and the toasts for a missing baby or bad
 * input. The database is reset before and after each test.
 */
package com.quadazo.growth.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.quadazo.growth.R;
import com.quadazo.growth.TestDb;
import com.quadazo.growth.db.GrowthDatabase;
import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.db.record.GrowthRecord;
import java.time.Duration;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.AddRecordDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordHistoryActivityTest {
  private static final long DAY = 86400000L;
  /**
   * Fixed once when the class loads, so every record time is an exact number of days after birth.
   */
  private static final long BIRTH = System.currentTimeMillis() - 200 * DAY;
  private GrowthDatabase db;
  private RecordHistoryActivity a;

  @Before public void open() { TestDb.reset(); db = GrowthDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()); }
  @After public void close() { TestDb.reset(); }

  /**
   * Calls the Kotlin suspend DAO functions from Java: the lambda gets the scope and the
   * continuation, and runBlocking holds the test thread until the result is ready.
   */
  private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
  }
  private long baby(String name) throws Exception { return run((s, c) -> db.babyDao().insert(new BabyInfo(name, null, "男", BIRTH, null), c)); }
  /**
   * Takes only the first emission of the observed flow, a snapshot of the baby's records at that
   * moment.
   */
  private List<GrowthRecord> records(long babyId) throws Exception { return run((s, c) -> FlowKt.first(db.recordDao().observeAllRecord(babyId), c)); }
  private String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }
  private RecyclerView list() { return a.findViewById(R.id.record_history_rv_list); }

  /**
   * Idles, clicks and idles again, then looks up the dialog fragment by tag; a null result means
   * no dialog was shown.
   */
  private AddRecordDialog clickForDialog(View button, String tag) {
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past ClickUtils' double-click guard
    button.performClick();
    shadowOf(getMainLooper()).idle();
    return (AddRecordDialog) a.getSupportFragmentManager().findFragmentByTag(tag);
  }
  private void save(AddRecordDialog d, String height, String weight) {
    ((EditText) d.getDialog().findViewById(R.id.add_record_et_height)).setText(height);
    ((EditText) d.getDialog().findViewById(R.id.add_record_et_weight)).setText(weight);
    d.getDialog().findViewById(R.id.add_record_btn_save).performClick();
    shadowOf(getMainLooper()).idle();
  }

  @Test public void showsSavedBabysRecordsThenAddsEditsAndDeletesOne() throws Exception {
    long other = baby("小红");
    long current = baby("小明");
    // The other baby's record must not appear in the list. The current baby's record, 61 days
    // after birth, is expected to read as 2.0 months.
    run((s, c) -> db.recordDao().insert(new GrowthRecord(current, 70f, 8.5f, null, BIRTH + 61 * DAY, "体检"), c));
    run((s, c) -> db.recordDao().insert(new GrowthRecord(other, 60f, 6f, null, BIRTH + 30 * DAY, null), c));
    // commit() writes synchronously, so the id is stored before the activity reads it on creation.
    RuntimeEnvironment.getApplication().getSharedPreferences("growth_baby", 0).edit().putLong("current_baby_id", current).commit();
    a = Robolectric.buildActivity(RecordHistoryActivity.class).setup().get();
    TestDb.await(() -> list().getChildCount() == 1);
    assertEquals("当前宝宝：小明", text(a.getWindow().getDecorView(), R.id.record_history_tv_baby));
    View row = list().getChildAt(0);
    // The head circumference is null, so its row shows "--".
    assertEquals("身高 70.0 cm|体重 8.5 kg|头围 -- cm|2.0个月|体检", text(row, R.id.item_record_tv_height) + "|" + text(row, R.id.item_record_tv_weight)
        + "|" + text(row, R.id.item_record_tv_head) + "|" + text(row, R.id.item_record_tv_age) + "|" + text(row, R.id.item_record_tv_remark));

    // A blank weight field must be saved as a null weight, not as zero.
    save(clickForDialog(a.findViewById(R.id.record_history_fab_add_record), "AddRecordDialog"), "75", "");
    TestDb.await(() -> list().getChildCount() == 2);
    // Relies on the new record coming second in observeAllRecord's order, after the 61-day one.
    GrowthRecord added = records(current).get(1);
    assertEquals(Float.valueOf(75f), added.getHeight());
    assertNull(added.getWeight());

    // Editing reuses AddRecordDialog under its own tag, with the existing height filled in.
    AddRecordDialog edit = clickForDialog(list().getChildAt(1).findViewById(R.id.item_record_tv_edit), "EditRecordDialog");
    assertEquals("75.0", text(edit.getDialog().getWindow().getDecorView(), R.id.add_record_et_height));
    save(edit, "76", "9.2");
    TestDb.await(() -> text(list().getChildAt(1), R.id.item_record_tv_height).equals("身高 76.0 cm"));
    GrowthRecord edited = records(current).get(1);
    // Same id and creation time: the edit updates the row in place rather than inserting a new
    // one.
    assertEquals(added.getId(), edited.getId());
    assertEquals(Float.valueOf(9.2f), edited.getWeight());
    assertEquals(added.getCreateTime(), edited.getCreateTime());

    // Delete asks through an AlertDialog rather than a tagged fragment, so the looked-up fragment
    // is ignored.
    clickForDialog(list().getChildAt(1).findViewById(R.id.item_record_tv_delete), null);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestDb.await(() -> list().getChildCount() == 1);
    assertEquals(1, records(current).size());
  }

  @Test public void withoutBabyAddOnlyToastsAndDialogRefusesMissingOrNegativeValues() throws Exception {
    a = Robolectric.buildActivity(RecordHistoryActivity.class).setup().get();
    shadowOf(getMainLooper()).idle();
    View fab = a.findViewById(R.id.record_history_fab_add_record);
    assertEquals("当前宝宝：无", text(a.getWindow().getDecorView(), R.id.record_history_tv_baby));
    // With no baby, clicking the button opens no dialog and only shows a toast.
    assertNull(clickForDialog(fab, "AddRecordDialog"));
    assertEquals("请添加宝宝信息后再试！", ShadowToast.getTextOfLatestToast());

    long id = baby("小明");
    // The label updates while the activity stays open, once the inserted baby is observed.
    TestDb.await(() -> text(a.getWindow().getDecorView(), R.id.record_history_tv_baby).equals("当前宝宝：小明"));
    assertEquals(View.VISIBLE, a.findViewById(R.id.record_history_tv_empty).getVisibility());
    AddRecordDialog d = clickForDialog(fab, "AddRecordDialog");
    // Both fields blank, and then a negative height, are each refused with a toast. The dialog
    // stays open and nothing reaches the database.
    save(d, "", "");
    assertEquals("请至少填写一项测量数据", ShadowToast.getTextOfLatestToast());
    save(d, "-3", "8");
    assertEquals("测量数据须为正数", ShadowToast.getTextOfLatestToast());
    assertTrue(d.getDialog().isShowing());
    assertTrue(records(id).isEmpty());
  }
}
