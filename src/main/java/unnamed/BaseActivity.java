/*
 * Base of every activity: onCreate inflates the binding, shows its root, then builds the view
 * model and lets the subclass wire its views.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity extends AppCompatActivity {
    public ViewBinding binding;

    public ViewModel viewModel;

    public abstract ViewBinding inflateBinding();

    public abstract ViewModel createViewModel();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        viewModel = createViewModel();
        initViews();
    }
}
