/*
 * Deferred showing of a floating action mode popup; owner is the ActionModeHost it belongs to.
 */
package unnamed;

public final class PopupShowTask {
    public final ActionModeHost owner;

    public PopupShowTask(ActionModeHost owner) {
        this.owner = owner;
    }
}
