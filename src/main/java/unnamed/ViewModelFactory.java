/*
 * ViewModelProvider factory that builds the view model through an initializer function.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Receives the CreationExtras and returns the view model. It is invoked once per create call.
     */
    public final Function1 initializer;

    public ViewModelFactory(Function1 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // modelClass is not consulted: the initializer sees only the extras, and its result is
        // cast to the requested type.
        return (T) initializer.invoke(extras);
    }
}
