/*
 * Base of the main pages: onCreateView inflates the binding, onViewCreated builds the view model
 * and then binds the listeners.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Subclasses supply the binding, the view model and the listener wiring. The fields are typed by
 * the base classes, so callers cast them to the concrete binding or model.
 */
public abstract class ViewBindingFragment<B extends ViewBinding, VM extends BaseViewModel> extends Fragment {
    public ViewBinding binding;

    public BaseViewModel viewModel;

    public abstract ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract BaseViewModel createViewModel();

    public abstract void bindListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here, before the framework calls onViewCreated, so bindListeners can
        // already reach the inflated views.
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is built before bindListeners runs. Swapping these two calls would leave
        // viewModel null for any listener code that reads it.
        viewModel = createViewModel();
        bindListeners();
    }
}
