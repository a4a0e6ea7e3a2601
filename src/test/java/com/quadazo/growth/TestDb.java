package com.quadazo.growth;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quadazo.growth.db.GrowthDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test helper: a fresh GrowthDatabase per test, and waiting for background Room work. */
public final class TestDb {
    /** Closes and forgets GrowthDatabase's singleton; call in @Before/@After. */
    public static void reset() {
        try {
            Field field = GrowthDatabase.class.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            GrowthDatabase db = (GrowthDatabase) field.get(null);
            if (db != null) db.close();
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until done holds, failing after about 5 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }
}
