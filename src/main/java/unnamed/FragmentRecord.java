/*
 * Mutable bookkeeping for one PageFragment entry: its index, its owner, whether it has a target,
 * lifecycle counters, and the current and pending lifecycle states. The two indexed constructors
 * differ only in hasTarget, and both start state and pendingState at RESUMED.
 */
package unnamed;

public final class FragmentRecord {

    public PageFragment owner;
    public int index;
    public boolean hasTarget;
    public int enterCount;
    public int resumeCount;
    public int stopCount;
    public int exitCount;

    public LifecycleState state;

    public LifecycleState pendingState;

    public FragmentRecord(final int index, final PageFragment owner) {
        super();
        this.index = index;
        this.owner = owner;
        this.hasTarget = false;
        this.pendingState = (this.state = LifecycleState.RESUMED);
    }

    /**
     * The int argument is ignored; picking this overload is what sets hasTarget to true.
     */
    public FragmentRecord(final int index, final PageFragment owner, final int n) {
        super();
        this.index = index;
        this.owner = owner;
        this.hasTarget = true;
        this.pendingState = (this.state = LifecycleState.RESUMED);
    }

    /**
     * Leaves every field at its default value, so state and pendingState stay null.
     */
    public FragmentRecord() {
    }
}
