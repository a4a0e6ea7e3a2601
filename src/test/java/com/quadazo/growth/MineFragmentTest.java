/*
 * Tests the Mine page hosted in a plain FragmentActivity over a freshly reset database. show
 * attaches the fragment and keeps its binding. Rows are inserted by running the suspending DAO
 * insert under runBlocking, and texts the page loads in the background are awaited with
 * TestDb.await. The checks cover the activation, device and version texts, and the baby and record
 * counts that follow the current baby. They also cover buttons that show toasts, copy the device
 * sign or start other screens, and a backup that writes JSON to the picked document.
 */
package com.quadazo.growth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.quadazo.growth.db.GrowthDatabase;
import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.db.record.GrowthRecord;
import com.quadazo.lib.db.basic.BaseDao;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.ActivationUtils;
import unnamed.MineBinding;
import unnamed.MineFragment;
import unnamed.TimeFormats;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
  private FragmentActivity activity;
  private GrowthDatabase db;
  private MineBinding binding;

  @Before public void setUp() {
    TestDb.reset();
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    db = GrowthDatabase.Companion.getInstance(activity);
  }

  private long insert(BaseDao dao, Object row) throws Exception {
    // runBlocking drives the suspending insert to completion on this thread and returns the new
    // row id, boxed as a Long.
    return (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> dao.insert(row, c));
  }

  private void show() {
    MineFragment fragment = new MineFragment();
    // commitNow attaches the fragment synchronously. By the cast below, onCreateView and
    // onViewCreated have run and binding is set.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    shadowOf(getMainLooper()).idle();
    binding = (MineBinding) fragment.binding;
  }

  private static String text(TextView view) {
    return view.getText().toString();
  }

  private String click(View view) {
    view.performClick();
    // Idling a second runs the posted click work before the started intent is read.
    shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    Intent next = shadowOf(activity).getNextStartedActivity();
    // Explicit intents are identified by their target class, and implicit ones such as the
    // document picker by their action.
    return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
  }

  @Test public void showsStateAndFollowsRows() throws Exception {
    long id = insert(db.babyDao(), new BabyInfo("小明", null, "男", 0L, null));
    insert(db.babyDao(), new BabyInfo("小红", null, "女", 0L, null));
    // The first baby becomes current, so the record count and last record below cover only its
    // records.
    activity.getSharedPreferences("growth_baby", 0).edit().putLong("current_baby_id", id).commit();
    show();
    assertEquals("未激活", text(binding.mineTvActivateState));
    assertEquals("全功能免费版 · 内容包（疫苗 / 辅食）即将上线", text(binding.mineTvActivateDesc));
    assertEquals(ActivationUtils.deviceSign(activity), text(binding.mineTvDeviceSign));
    assertEquals("版本 1.0", text(binding.mineTvVersion));
    // The baby count covers both babies, while the record count is for the current baby and starts
    // at zero.
    TestDb.await(() -> text(binding.mineTvBabyCount).equals("2 个宝宝") && text(binding.mineTvRecordCount).equals("0 条记录"));
    assertEquals("最近记录：无", text(binding.mineTvLastRecord));

    insert(db.recordDao(), new GrowthRecord(id, 50f, 3.5f, null, 86_400_000L, null));
    insert(db.recordDao(), new GrowthRecord(id, 55f, null, null, 3 * 86_400_000L, null));
    // This record is filed under id + 1, not the current baby, so the current baby's count becomes
    // 2 rather than 3.
    insert(db.recordDao(), new GrowthRecord(id + 1, 52f, null, null, 9 * 86_400_000L, null));
    TestDb.await(() -> text(binding.mineTvRecordCount).equals("2 条记录"));
    // The newest of the current baby's records was measured at 3 × 86,400,000 ms, three days, and
    // is shown through TimeFormats.
    assertEquals("最近记录：" + TimeFormats.format(3 * 86_400_000L), text(binding.mineTvLastRecord));
  }

  @Test public void buttonsAndRows() throws Exception {
    show();
    binding.mineBtnActivate.performClick();
    // The activate button only shows a toast saying no activation is needed.
    assertEquals("当前为全功能免费版，无需激活", ShadowToast.getTextOfLatestToast());
    binding.mineBtnCopyDevice.performClick();
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(ActivationUtils.deviceSign(activity), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("设备标识已复制", ShadowToast.getTextOfLatestToast());

    assertEquals("com.quadazo.growth.ui.PrivacyPolicyActivity", click(binding.mineTvPrivacy));
    assertEquals("com.quadazo.growth.ui.BabyInfoActivity", click(binding.mineLlBabyManager));
    assertEquals("com.quadazo.growth.ui.RecordHistoryActivity", click(binding.mineLlRecordHistory));
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, click(binding.mineLlDataBackup));
  }

  @Test public void backupWritesJsonAndIgnoresCancel() throws Exception {
    long id = insert(db.babyDao(), new BabyInfo("小明", "明明", "男", 0L, null));
    insert(db.recordDao(), new GrowthRecord(id, 50f, 3.5f, 34f, 86_400_000L, "首次"));
    show();
    binding.mineLlDataBackup.performClick();
    Intent pick = shadowOf(activity).getNextStartedActivity();
    int toasts = ShadowToast.shownToastCount();
    // A cancelled pick carries no data and must show no toast, so the toast count stays the same.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
    shadowOf(getMainLooper()).idle();
    assertEquals(toasts, ShadowToast.shownToastCount());

    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "backup.json");
    // A file Uri in the cache directory serves as the picked document, so the written JSON can be
    // read back directly.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    TestDb.await(() -> "备份成功".equals(ShadowToast.getTextOfLatestToast()));
    // The backup holds babies and records arrays keyed by the entity property names, with the
    // nullable nickname, head circumference and remark written out.
    JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    assertEquals("明明", json.getJSONArray("babies").getJSONObject(0).getString("nickname"));
    JSONObject record = json.getJSONArray("records").getJSONObject(0);
    assertEquals(id, record.getLong("babyId"));
    assertEquals(34.0, record.getDouble("headCircumference"), 0.001);
    assertEquals("首次", record.getString("remark"));
  }
}
