/*
 * Appends error entries to one log file per day inside a lazily resolved directory, and first
 * prunes old files. logError gets the directory from logDirectory and deletes files last modified
 * before the retention cutoff. It then builds one entry from a timestamp, the subject, the body
 * and the stack trace, and appends it to the file named after today's date. When that file has
 * grown past the size limit, the entry goes to a separately named overflow file instead.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class ErrorLogWriter implements ErrorLogger {

    public final Context context;

    public final LogConfig config;

    public final SimpleDateFormat timestampFormat;

    public final SimpleDateFormat dateFormat;

    /**
     * Holds the log directory, computed once through the supplier built in the constructor; every
     * File that logError touches is resolved from it.
     */
    public final Lazy logDirectory;

    public ErrorLogWriter(final Context context, final LogConfig config) {
        super();
        this.context = context;
        this.config = config;
        // Both formats use a fixed locale, so digits and separators in entries and file names do
        // not change with the device locale.
        this.timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        this.logDirectory = LazyKt.lazy(new IndexedSupplier(2, this));
    }

    @Override
    public final void logError(final String subject, final String body, final Throwable t) {
        final Lazy directory = this.logDirectory;
        final File logDir = (File) directory.getValue();
        final int logRetentionDays = this.config.retentionDays;
        if (logDir.exists()) {
            // A retention of zero or less turns pruning off completely.
            if (logRetentionDays > 0) {
                // Remove log files older than the retention period
                final Calendar cutoff = Calendar.getInstance();
                // The cutoff is now minus retentionDays days;
                // with 7 it is this moment a week ago, and any file modified before it is deleted.
                cutoff.add(Calendar.DAY_OF_YEAR, -logRetentionDays);
                final long cutoffMillis = cutoff.getTimeInMillis();
                final File[] logFiles = logDir.listFiles();
                // listFiles returns null when the path is not a directory or cannot be read, so
                // pruning is skipped in that case.
                if (logFiles != null) {
                    for (final File logFile : logFiles) {
                        if (logFile.lastModified() < cutoffMillis && logFile.exists()) {
                            logFile.delete();
                        }
                    }
                }
            }
        }
        final Date date = new Date();
        final StringBuilder sb = new StringBuilder();
        // Entry layout is "[timestamp][ERROR][subject]body", a newline, the stack trace text, and
        // a final newline.
        sb.append('[');
        sb.append(timestampFormat.format(date));
        sb.append("][ERROR][");
        sb.append(subject);
        sb.append(']');
        sb.append(body);
        sb.append('\n');
        sb.append(BaseSupport.stackTraceToString(t));
        sb.append('\n');
        final String entry = sb.toString();
        final StringBuilder dayName = new StringBuilder();
        dayName.append(this.dateFormat.format(new Date()));
        dayName.append(".log");
        final String dayFileName = dayName.toString();
        // Names the day's file in the yyyy-MM-dd.log pattern; length() is 0 for a file that does
        // not exist yet, so the first entry of a day always goes here.
        final File dayFile = new File((File) directory.getValue(), dayFileName);
        // Files above 5 MB are not appended to; a timestamped file is written instead
        if (dayFile.length() > 5242880L) {
            final StringBuilder overflowName = new StringBuilder();
            overflowName.append(this.dateFormat.format(new Date()));
            overflowName.append('_');
            // The millisecond suffix makes each overflow name unique, so once the dated file is
            // past the limit, every further entry that day lands in its own file.
            overflowName.append(System.currentTimeMillis());
            overflowName.append(".log");
            FilesKt.appendText(new File((File) directory.getValue(), overflowName.toString()), entry, Charsets.UTF_8);
            return;
        }
        FilesKt.appendText(dayFile, entry, Charsets.UTF_8);
    }
}
