/*
 * Final BaseViewModel subclass that declares no members of its own.
 */
package unnamed;

public final class EmptyViewModel extends BaseViewModel {

}
