/*
 * When called with a context event, prepares the activity's compat delegate in a fixed order: it
 * installs the view factory, consumes the saved state registered under "androidx:appcompat", then
 * calls the delegate's onCreate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatInitializer implements Callback {
    public final AppCompatActivity owner;

    public AppCompatInitializer(AppCompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Context context) {
        AppCompatActivity owner = this.owner;
        AppCompatDelegate manager = owner.getDelegate();
        manager.installViewFactory();
        Bundle savedState = owner.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        manager.onCreate(savedState);
    }
}
