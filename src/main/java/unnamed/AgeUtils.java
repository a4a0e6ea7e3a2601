/*
 * A baby's age at a measure time in months of 30.4375 days (a year of 365.25 days over 12), as a
 * float counted from whole days, so 45 days are about 1.48 months.
 */
package unnamed;

import android.text.format.DateUtils;

public final class AgeUtils {
    public static final float DAYS_PER_MONTH = 30.4375F;

    public static Age calculateAge(long birthday, long time) {
        int days = (int) ((time - birthday) / DateUtils.DAY_IN_MILLIS);
        return new Age(days / DAYS_PER_MONTH);
    }

    public static final class Age {
        public final float months;

        public Age(float months) {
            this.months = months;
        }
    }
}
