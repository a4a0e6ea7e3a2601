/*
 * Checks the error log kept under files/logs, where files are named by date in yyyy-MM-dd. The
 * app's crash handler records an uncaught exception in the day's file and then passes it on to the
 * handler installed before it. ErrorLogWriter removes files older than the retention in days, and
 * a retention of 0 keeps everything. An entry whose day file is already over size goes to a
 * numbered overflow file.
 */
package com.quadazo.growth;

import static org.junit.Assert.*;

import android.content.Context;
import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ErrorLogWriter;
import unnamed.LogConfig;

@RunWith(RobolectricTestRunner.class)
public class ErrorLogTest {
  private static final long DAY = 24L * 60 * 60 * 1000;

  private static String today() {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
  }

  private static File logs(Context context) {
    File dir = new File(context.getFilesDir(), "logs");
    dir.mkdirs();
    return dir;
  }

  private static File oldFile(File dir, long age) {
    File file = new File(dir, "old.log");
    FilesKt.writeText(file, "old", Charsets.UTF_8);
    // Backdates the modification time, which is what retention is measured against in these
    // checks.
    file.setLastModified(System.currentTimeMillis() - age);
    return file;
  }

  @Test public void uncaughtExceptionIsLoggedToTodaysFileThenHandedOn() {
    GrowthApp app = (GrowthApp) RuntimeEnvironment.getApplication();
    Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    Throwable[] handed = new Throwable[1];
    IllegalStateException boom = new IllegalStateException("boom");
    try {
      // A recording handler is installed first so the app's handler has one to chain to. The
      // finally block restores the real default so later tests are unaffected.
      Thread.setDefaultUncaughtExceptionHandler((thread, t) -> handed[0] = t);
      app.onCreate(); // the app chains onto the handler installed before it
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(original);
    }
    assertSame(boom, handed[0]);
    String text = FilesKt.readText(new File(logs(app), today() + ".log"), Charsets.UTF_8);
    // The entry is one line with a bracketed timestamp, the ERROR level and the crash tag naming
    // the thread, followed by the exception line and its stack trace.
    assertTrue(text, text.matches("(?s)\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\]\\[ERROR\\]\\[crash\\]"
        + "uncaught in thread [^\n]+\njava.lang.IllegalStateException: boom\n\tat .*\n"));
  }

  @Test public void filesOlderThanTheRetentionArePruned() {
    Context context = RuntimeEnvironment.getApplication();
    File dir = logs(context);
    // With a retention of 7 days, this 8-day-old file must be removed while the 6-day-old one
    // below is kept.
    File old = oldFile(dir, 8 * DAY);
    File recent = new File(dir, "recent.log");
    FilesKt.writeText(recent, "recent", Charsets.UTF_8);
    recent.setLastModified(System.currentTimeMillis() - 6 * DAY);
    new ErrorLogWriter(context, new LogConfig(7)).logError("s", "b", new RuntimeException());
    assertFalse(old.exists());
    assertTrue(recent.exists());
    // a retention of 0 keeps every file
    old = oldFile(dir, 400 * DAY);
    new ErrorLogWriter(context, new LogConfig(0)).logError("s", "b", new RuntimeException());
    assertTrue(old.exists());
  }

  @Test public void overSizeDayFileSendsTheEntryToAnOverflowFile() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File dir = logs(context);
    File day = new File(dir, today() + ".log");
    try (RandomAccessFile file = new RandomAccessFile(day, "rw")) {
      // 5242881 is 5 × 1024 × 1024 + 1, one byte past 5 MiB; this length must count as over size.
      file.setLength(5242881L);
    }
    new ErrorLogWriter(context, new LogConfig(7)).logError("s", "b", new RuntimeException("late"));
    // The day file is not written to, since its length is unchanged. The entry instead appears in
    // exactly one file named date_number.log.
    assertEquals(5242881L, day.length());
    File[] overflow = dir.listFiles((d, name) -> name.matches(today() + "_\\d+\\.log"));
    assertEquals(1, overflow.length);
    assertTrue(FilesKt.readText(overflow[0], Charsets.UTF_8).contains("[s]b\njava.lang.RuntimeException: late"));
  }
}
