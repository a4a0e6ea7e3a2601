/*
 * When the context is available, prepares the activity's compat delegate in a fixed order: it
 * installs the view factory, consumes the saved state registered under "androidx:appcompat", then
 * calls the delegate's onCreate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatInitializer implements OnContextAvailableListener {
    public final AppCompatActivity owner;

    public AppCompatInitializer(AppCompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatDelegate delegate = owner.getDelegate();
        delegate.installViewFactory();
        Bundle savedState = owner.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(savedState);
    }
}
