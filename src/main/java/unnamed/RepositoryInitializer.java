/*
 * Creates the view model selected by kind over the shared repository; ViewModelFactory calls it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/**
 * One initializer class covers four view models, each built around the GrowthRepository passed in;
 * the CreationExtras argument is ignored.
 */
public final class RepositoryInitializer implements Function1<CreationExtras, ViewModel> {
    public final GrowthRepository repository;

    public final int kind;

    /**
     * kind is fixed at construction, so each instance always produces the same view model class.
     */
    public RepositoryInitializer(GrowthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final ViewModel invoke(CreationExtras extras) {
        // 0 BabyInfoViewModel, 1 GrowthViewModel, 2 MineViewModel, 3 BabyListViewModel
        switch (kind) {
            case 0:
                return new BabyInfoViewModel(repository);
            case 1:
                return new GrowthViewModel(repository);
            case 2:
                return new MineViewModel(repository);
            case 3:
                return new BabyListViewModel(repository);
            // A kind outside 0 to 3 throws IllegalArgumentException naming it; for example, kind 4
            // gives "Unknown view model kind 4".
            default:
                throw new IllegalArgumentException("Unknown view model kind " + kind);
        }
    }
}
