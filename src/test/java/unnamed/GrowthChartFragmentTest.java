/*
 * Robolectric tests of GrowthChartFragment, hosted in a bare AppCompatActivity. Native graphics
 * mode makes the chart render real pixels, so saved and shared images hold actual PNG bytes. The
 * tests seed babies and records and compare the chart's data sets with growth_standard.csv read
 * from the source tree. They also cover the summary texts, the height and weight switch, the baby
 * popup, the add-record dialog, saving and sharing the chart card, and the toasts shown when no
 * baby exists.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.quadazo.growth.R;
import com.quadazo.growth.TestDb;
import com.quadazo.growth.db.GrowthDatabase;
import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.db.record.GrowthRecord;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GrowthChartFragmentTest {
  private static final long DAY = 86400000L;
  private GrowthDatabase db;
  private AppCompatActivity activity;
  private GrowthChartFragment fragment;

  @Before public void setUp() { TestDb.reset(); db = GrowthDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()); }
  @After public void tearDown() { TestDb.reset(); }

  private long baby(String name, String gender, long birthday) throws Exception {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db.babyDao().insert(new BabyInfo(name, null, gender, birthday, null), c));
  }

  private void record(long babyId, long time, float height, float weight) throws Exception {
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db.recordDao().insert(new GrowthRecord(babyId, height, weight, null, time, null), c));
  }

  /**
   * commitNow attaches the fragment synchronously, so its views and chart exist when show returns.
   */
  private void show() {
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    fragment = new GrowthChartFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
  }

  /**
   * Returns an empty list while the chart has no data yet, so the wait conditions can run before
   * the first load.
   */
  private List<LineDataSet> sets() {
    return fragment.growthChart.data == null ? List.of() : fragment.growthChart.data.dataSets;
  }

  // P3, P50 and P97 of the seeded CSV, months 0..24, as the three reference lines
  private void assertReferenceLines(String indicator, String gender) throws Exception {
    // The path is relative to the module directory, so the tests must run with that as their
    // working directory. Rows are kept only where the indicator and gender are the first two
    // cells, and column 2 holds the month used as x.
    List<String> rows = Files.readAllLines(Paths.get("src/main/res/raw/growth_standard.csv"));
    rows.removeIf(r -> !r.startsWith(indicator + "," + gender + ","));
    int[] columns = {3, 6, 9};
    // The set count stays the same across a switch, so the wait also checks that the first P3
    // point matches this indicator and gender.
    TestDb.await(() -> sets().size() >= 3 && sets().get(0).entries.get(0).y == Float.parseFloat(rows.get(0).split(",")[3]));
    for (int k = 0; k < 3; k++) {
      // The 25 entries per line are months 0 to 24, and the filtered rows must be in month order
      // for the index-by-index comparison.
      assertEquals(25, sets().get(k).entries.size());
      for (int m = 0; m < 25; m++) {
        String[] cells = rows.get(m).split(",");
        Entry entry = sets().get(k).entries.get(m);
        assertEquals(Float.parseFloat(cells[2]), entry.x, 0f);
        assertEquals(Float.parseFloat(cells[columns[k]]), entry.y, 1e-4f);
      }
    }
  }

  private void click(int id) {
    // Moves the clock on by a second so that consecutive clicks never come close together.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    activity.findViewById(id).performClick();
    shadowOf(activity.getMainLooper()).idle();
  }

  @Test public void chartShowsStandardsAndMeasuredPointsPerTypeAndBaby() throws Exception {
    long birthday = System.currentTimeMillis() - 200 * DAY;
    long boy = baby("小明", "男", birthday);
    long girl = baby("小红", "女", birthday);
    // Records are inserted out of time order; the measured set is expected sorted by time, with
    // day 61 first.
    record(boy, birthday + 183 * DAY, 67f, 7.5f);
    record(boy, birthday + 61 * DAY, 60f, 6f);
    show();
    // Three reference lines plus one set of measured points.
    TestDb.await(() -> sets().size() == 4);
    assertReferenceLines("height", "男");
    List<Entry> measured = sets().get(3).entries;
    // x is age in months, days divided by 30.4375 (365.25 / 12): day 61 gives about 2.004 and day
    // 183 about 6.012.
    assertEquals(61 / 30.4375f, measured.get(0).x, 1e-4f);
    assertEquals(60f, measured.get(0).y, 0f);
    assertEquals(183 / 30.4375f, measured.get(1).x, 1e-4f);
    assertEquals(67f, measured.get(1).y, 0f);
    FragmentHomeBinding binding = (FragmentHomeBinding) fragment.binding;
    // The summary shows the latest record, day 183; its null head circumference reads "--".
    assertEquals("身高：67.0 cm", binding.tvHeightValue.getText().toString());
    assertEquals("体重：7.5 kg", binding.tvWeightValue.getText().toString());
    assertEquals("头围：--", binding.tvHeadValue.getText().toString());
    assertEquals(TimeFormats.format(birthday + 183 * DAY), binding.tvRecordTime.getText().toString());

    click(R.id.home_rb_weight);
    assertReferenceLines("weight", "男");
    assertEquals(6f, sets().get(3).entries.get(0).y, 0f);

    click(R.id.home_btn_selected_baby);
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // The popup lists babies in insertion order, so index 1 is the second baby.
    MenuItem item = popup.getMenu().getItem(1);
    assertEquals("小红", item.getTitle().toString());
    // The listener is called directly with the item, standing in for a tap on the menu.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
    assertEquals(girl, activity.getSharedPreferences("growth_baby", 0).getLong("current_baby_id", -1));
    assertEquals("当前宝宝：小红", binding.btnSelectedBaby.getText().toString());
    assertReferenceLines("weight", "女");
    // The second baby has no records: only the three reference lines and no record time.
    TestDb.await(() -> sets().size() == 3 && binding.tvRecordTime.getText().toString().equals("--"));

    click(R.id.home_fab_add_record);
    AddRecordDialog dialog = (AddRecordDialog) fragment.getChildFragmentManager().findFragmentByTag("AddRecordDialog");
    ((EditText) dialog.getDialog().findViewById(R.id.add_record_et_height)).setText("55");
    dialog.getDialog().findViewById(R.id.add_record_btn_save).performClick();
    // Saving a height alone must refresh the summary to the new value.
    TestDb.await(() -> binding.tvHeightValue.getText().toString().equals("身高：55.0 cm"));
  }

  @Test public void chartCardSavesAndSharesThePng() throws Exception {
    baby("小明", "男", System.currentTimeMillis());
    show();
    TestDb.await(() -> sets().size() == 3);
    ByteArrayOutputStream saved = new ByteArrayOutputStream();
    ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
    // The saved image's bytes are captured at the row URI the first insert is expected to return.
    resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);

    click(R.id.home_cv_baby_growth_chart);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
    assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
    assertEquals("image/png", insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    // The name holds the baby, the shown indicator (height by default) and an 8-digit and a
    // 6-digit group of digits.
    assertTrue(insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("萌芽稚记_小明_身高_\\d{8}_\\d{6}\\.png"));
    // Bytes 1 to 3 of the PNG signature spell "PNG".
    assertEquals("PNG", new String(saved.toByteArray(), 1, 3));
    assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

    click(R.id.home_cv_baby_growth_chart);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/png", send.getType());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.quadazo.growth.fileprovider", stream.getAuthority());
    // The URI's path is resolved under the cache directory to read the shared file.
    byte[] png = Files.readAllBytes(new File(activity.getCacheDir(), stream.getPath()).toPath());
    assertEquals("PNG", new String(png, 1, 3));
  }

  @Test public void withoutBabyOrStandardsTheActionsOnlyToast() {
    show();
    click(R.id.home_cv_baby_growth_chart);
    assertEquals("暂无生长标准数据", ShadowToast.getTextOfLatestToast());
    click(R.id.home_fab_add_record);
    assertEquals("请添加宝宝信息后再试！", ShadowToast.getTextOfLatestToast());
    // Clears the earlier toast, which has the same text, so the last assertion proves the popup
    // button shows its own toast.
    ShadowToast.reset();
    click(R.id.home_btn_selected_baby);
    assertEquals("请添加宝宝信息后再试！", ShadowToast.getTextOfLatestToast());
  }
}
