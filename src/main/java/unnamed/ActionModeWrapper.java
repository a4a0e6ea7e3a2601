/*
 * Action mode callback wrapper bound to the ActionModeHost whose mode it runs.
 */
package unnamed;

public final class ActionModeWrapper {
    public final ActionModeHost host;

    public ActionModeWrapper(ActionModeHost host) {
        this.host = host;
    }
}
