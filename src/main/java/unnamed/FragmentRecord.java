/*
 * Mutable bookkeeping for one Fragment entry: its index, its owner, whether it has a target,
 * lifecycle counters, and the current and pending lifecycle states. The two indexed constructors
 * differ only in hasTarget, and both start state and pendingState at RESUMED.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentRecord {

    public Fragment owner;
    public int index;
    public boolean hasTarget;
    public int enterCount;
    public int resumeCount;
    public int stopCount;
    public int exitCount;

    public Lifecycle.State state;

    public Lifecycle.State pendingState;

    public FragmentRecord(final int index, final Fragment owner) {
        super();
        this.index = index;
        this.owner = owner;
        this.hasTarget = false;
        this.pendingState = (this.state = Lifecycle.State.RESUMED);
    }

    /**
     * The int argument is ignored; picking this overload is what sets hasTarget to true.
     */
    public FragmentRecord(final int index, final Fragment owner, final int n) {
        super();
        this.index = index;
        this.owner = owner;
        this.hasTarget = true;
        this.pendingState = (this.state = Lifecycle.State.RESUMED);
    }

    /**
     * Leaves every field at its default value, so state and pendingState stay null.
     */
    public FragmentRecord() {
    }
}
