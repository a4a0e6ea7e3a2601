/*
 * Runs after a list is committed to an adapter; kind 2 redraws every row of the baby list so the
 * highlight follows the adapter's selectedId.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final BabyInfoAdapter adapter;

    public IndexedRunnable(int kind, BabyInfoAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
    }
}
