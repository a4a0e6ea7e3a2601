/*
 * Lazily computed value selected by kind; kind 2 is an ErrorLogWriter's log directory, files/logs
 * under the app's files directory, created on first use.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public IndexedSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        File directory = new File(((ErrorLogWriter) owner).context.getFilesDir(), "logs");
        directory.mkdirs();
        return directory;
    }
}
