/*
 * Produces one value per invoke call, chosen by the kind fixed at construction, so a single class
 * backs several lazily evaluated factories. Kinds cover a random number, fresh state objects, two
 * reflective lookups into SQLiteDatabase internals, a shared unit marker and class-initialization
 * triggers. Kind 3 builds on the method that kind 2 finds.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.quadazo.growth.ui.MainActivity;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

public final class LazyValueSupplier implements Function0 {

    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Each kind selects one of the factories sharing this class.
        switch (kind) {
            case 0:
                Random source = Random.Default;
                // The bound is exclusive, so results run from 65536 up to 2147418111 + 65536 =
                // 2147483647, which is Integer.MAX_VALUE; the sum never drops below 65536 and
                // never overflows.
                return source.nextInt(2147418112) + 65536;
            case 1:
                return new DefaultState();
            case 2:
                try {
                    // A null parameter array asks for the no-argument overload; any failure, such
                    // as the method being absent or inaccessible, yields null instead of an
                    // exception.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable unused) {
                    return null;
                }
            case 3:
                try {
                    Method method = (Method) new LazyValueSupplier(2).invoke();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        // Searches the session type returned by getThreadSession for the
                        // four-argument beginTransaction; a null return type or a failed lookup
                        // also gives null.
                        return returnType == null ? null : returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                    }
                    return null;
                } catch (Throwable unused) {
                    return null;
                }
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return unit;
            case 7:
                // Reading the static field makes sure the activity class is initialized.
                int mainMarker = MainActivity.INITIAL_STATE;
                return unit;
            case 8:
            default:
                // Any kind outside 0 to 8, negative values included, yields Boolean.TRUE.
                return Boolean.TRUE;
        }
    }

    /**
     * The tag is not stored; only kind is kept, so both constructors build identical suppliers.
     */
    public LazyValueSupplier(DefaultConstructorMarker tag, int kind) {
        this.kind = kind;
    }
}
