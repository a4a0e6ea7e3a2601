/*
 * Error log settings: log files older than retentionDays days are pruned (0 or less keeps all).
 */
package unnamed;

public final class LogConfig {
    public final int retentionDays;

    public LogConfig(int retentionDays) {
        this.retentionDays = retentionDays;
    }
}
