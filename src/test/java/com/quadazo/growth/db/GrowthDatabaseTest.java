/*
 * Exercises the Room database directly. Each test gets a fresh instance through TestDb.reset and
 * the singleton getter, and suspending DAO calls and flows run on the test thread under
 * runBlocking. Results are read from a flow's first emission, from LiveData observed forever, or
 * from raw SQL when a soft-deleted row must be seen. The tests cover schema validation, the seeded
 * growth standards and their survival across a reopen, soft deletion of babies and records, record
 * ordering and filtering, and the argument order of the record insert use case.
 */
package com.quadazo.growth.db;

import static org.junit.Assert.*;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import com.quadazo.growth.TestDb;
import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.db.baby.BabyInfoDao;
import com.quadazo.growth.db.record.GrowthRecord;
import com.quadazo.growth.db.record.GrowthRecordDao;
import com.quadazo.growth.db.standard.GrowthStandard;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BabyListViewModel;
import unnamed.GrowthDatabaseDelegate;
import unnamed.GrowthRecordInsert;
import unnamed.GrowthRepository;
import unnamed.RecordFlowLambda;
import unnamed.StandardQuery;

@RunWith(RobolectricTestRunner.class)
public class GrowthDatabaseTest {
  private GrowthDatabase db;

  @Before public void open() { TestDb.reset(); db = GrowthDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()); }
  /**
   * Closes the database after each test, so the next open starts from a cleared singleton.
   */
  @After public void close() { TestDb.reset(); }

  private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
  }
  /**
   * Collects only the first emission, so a live query yields its current contents and collection
   * then ends.
   */
  private static <T> T first(Flow flow) throws InterruptedException { return run((s, c) -> FlowKt.first(flow, c)); }
  /**
   * Passes one value through RecordFlowLambda via transformLatest. Mode 2 with a StandardQuery
   * returns standards. Mode 1 with a baby returns its records oldest first, and mode 0 returns
   * only the newest.
   */
  private Flow lambda(Object value, int mode) { return FlowKt.transformLatest(FlowKt.flowOf(value), new RecordFlowLambda(new GrowthRepository(db), mode)); }
  private long deletedFlag(String table, long id) throws InterruptedException {
    // Reads the deleted column with raw SQL because the DAO queries leave out deleted rows, so
    // only this shows that a soft-deleted row still exists.
    return run((s, c) -> DBUtil.performSuspending(db, true, false, conn -> {
      try (SQLiteStatement st = conn.prepare("SELECT deleted FROM " + table + " WHERE id = ?")) { st.bindLong(1, id); st.step(); return st.getLong(0); }
    }, c));
  }

  private void assertSchemaAndStandards() throws InterruptedException {
    // Validation runs on the live connection, so any mismatch between the entities and the created
    // tables fails with its expected-versus-found message.
    RoomOpenDelegate.ValidationResult r = run((s, c) -> DBUtil.performSuspending(db, true, false,
        conn -> new GrowthDatabaseDelegate((GrowthDatabase_Impl) db).onValidateSchema(conn), c));
    assertTrue(r.expectedFoundMsg, r.isValid);
    // Male height standards come back as 25 rows, one per month from 0 to 24, sorted by month. The
    // first row's P3 and P50 are checked against the seeded values.
    List<GrowthStandard> rows = first(lambda(new StandardQuery("height", "男"), 2));
    assertEquals(25, rows.size());
    for (int m = 0; m < 25; m++) assertEquals(m, rows.get(m).getMonth());
    assertEquals(47.6f, rows.get(0).getP3(), 1e-4);
    assertEquals(51.2f, rows.get(0).getP50(), 1e-4);
  }

  @Test public void freshAndReopenedDatabaseValidateAndServeSeededStandardsByMonth() throws Exception {
    assertSchemaAndStandards();
    // Reopening the same on-disk database exercises the open path instead of creation.
    TestDb.reset();
    db = GrowthDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    assertSchemaAndStandards(); // seeded once: no second copy of the rows on reopening
  }

  @Test public void babyInsertUpdateLogicalDeleteReEmitValidBabies() throws Exception {
    BabyInfoDao dao = db.babyDao();
    List<List<BabyInfo>> seen = new ArrayList<>();
    // observeForever needs no lifecycle owner, so every emission of the valid-baby query is
    // collected in seen.
    FlowLiveDataConversions.asLiveData(dao.queryAllValidBaby()).observeForever(v -> seen.add((List<BabyInfo>) v));
    long id = run((s, c) -> dao.insert(new BabyInfo("小明", null, "男", 1000L, null), c));
    TestDb.await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 1);

    BabyInfo edited = new BabyInfo("小明", "明明", "男", 1000L, "早产");
    edited.setId(id);
    // update returns the number of rows changed, which is one for this id.
    assertEquals(1, (int) run((s, c) -> dao.update(edited, c)));
    TestDb.await(() -> "明明".equals(seen.get(seen.size() - 1).get(0).getNickname()));
    assertEquals("早产", seen.get(seen.size() - 1).get(0).getRemark());

    // After the logical delete, both the live query and the one-shot list leave the baby out.
    run((s, c) -> dao.logicDeleteBabyInfo(id, c));
    TestDb.await(() -> seen.get(seen.size() - 1).isEmpty());
    assertTrue(((List<?>) run((s, c) -> dao.getAllValidBabyList(c))).isEmpty());
    assertEquals(1, deletedFlag("tb_baby_info", id)); // the row stays, marked deleted
  }

  @Test public void babyRecordsNewestFirstOldestFirstAndNewestOnlyWithoutDeletedOrOthers() throws Exception {
    BabyInfo a = new BabyInfo("甲", null, "女", 0L, null), b = new BabyInfo("乙", null, "男", 0L, null);
    a.setId(run((s, c) -> db.babyDao().insert(a, c)));
    b.setId(run((s, c) -> db.babyDao().insert(b, c)));
    GrowthRecordDao dao = db.recordDao();
    // Each pair is a baby id and a measure time, and height is 50 + time / 100. For example, the
    // 3000 record has height 50 + 30 = 80.
    long[][] rows = {{a.getId(), 1000}, {a.getId(), 3000}, {a.getId(), 2000}, {a.getId(), 4000}, {b.getId(), 5000}};
    long[] ids = new long[rows.length];
    for (int i = 0; i < rows.length; i++) {
      GrowthRecord r = new GrowthRecord(rows[i][0], 50f + rows[i][1] / 100f, 3.5f, null, rows[i][1], null);
      ids[i] = run((s, c) -> dao.insert(r, c));
    }
    run((s, c) -> dao.logicDeleteGrowthRecord(ids[3], c)); // a's record at 4000
    assertEquals(1, deletedFlag("tb_growth_record", ids[3]));

    // With a's 4000 record deleted and b's 5000 record excluded, descending order yields 3000,
    // 2000, 1000.
    assertEquals(List.of(3000L, 2000L, 1000L), times(first(dao.observeAllRecordDesc(a.getId()))));
    assertEquals(List.of(1000L, 2000L, 3000L), times(first(lambda(a, 1))));
    // Mode 0 keeps only the newest remaining record, at 3000, with height 80, weight 3.5 and no
    // head circumference.
    List<GrowthRecord> newest = first(lambda(a, 0));
    assertEquals(List.of(3000L), times(newest));
    assertEquals(80f, newest.get(0).getHeight(), 1e-4);
    assertEquals(3.5f, newest.get(0).getWeight(), 1e-4);
    assertNull(newest.get(0).getHeadCircumference());
    assertTrue(((List<?>) first(lambda(null, 0))).isEmpty()); // no baby, no records
  }

  private static List<Long> times(List<GrowthRecord> records) {
    List<Long> out = new ArrayList<>();
    for (GrowthRecord r : records) out.add(r.getMeasureTime());
    return out;
  }

  @Test public void growthRecordInsertStoresHeightAndWeightInTheirColumns() throws Exception {
    long id = run((s, c) -> db.babyDao().insert(new BabyInfo("甲", null, "女", 0L, null), c));
    // The use case takes weight before height, and the reads below confirm that 3.5 lands in
    // weight and 50 in height.
    GrowthRecordInsert insert = new GrowthRecordInsert(id, 3.5f, 50f, null, 1000L, "", new BabyListViewModel(new GrowthRepository(db)));
    run((s, c) -> insert.invoke(s, c));
    GrowthRecord r = (GrowthRecord) ((List<?>) first(db.recordDao().queryNewRecord(id))).get(0);
    assertEquals(50f, r.getHeight(), 1e-4);
    assertEquals(3.5f, r.getWeight(), 1e-4);
  }
}
