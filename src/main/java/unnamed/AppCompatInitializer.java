/*
 * When called with a context event, prepares the activity's compat delegate in a fixed order: it
 * installs the view factory, consumes the saved state registered under "androidx:appcompat", then
 * calls the delegate's onCreate.
 */
package unnamed;

public final class AppCompatInitializer implements Callback {
    public final CompatActivity owner;

    public AppCompatInitializer(CompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(ContextEvent context) {
        CompatActivity owner = this.owner;
        CompatDelegate manager = owner.getDelegate();
        manager.installViewFactory();
        ((StateAccessor) owner.savedStateController.registry).consumeRestoredState("androidx:appcompat");
        manager.onCreate();
    }
}
