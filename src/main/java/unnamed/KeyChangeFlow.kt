/*
 * Forwards values to downstream in one of two ways fixed by kind. Kind 0 cancels whatever state.element
 * holds, waits for it to finish, and then replaces it with a new CoroutineScope.launch result built for the
 * incoming value. Kind 1 compares each IntArray with the previous one kept in state.element and sends on
 * only the keys whose watched slots changed. state.element is the only state carried from one call to
 * the next.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@OptIn(InternalCoroutinesApi::class)
class KeyChangeFlow : FlowCollector<Any?> {
    val state: Ref.ObjectRef<Any?>
    val downstream: FlowCollector<Any?>
    /**
     * kind is set once in the constructor, 0 for the cancel-and-replace path and 1 for the
     * comparison path, and keys and values are cast to the types that kind expects.
     */
    val keys: Any
    val values: Any

    constructor(state: Ref.ObjectRef<Any?>, keys: CoroutineScope, values: suspend FlowCollector<Any?>.(Any?) -> Unit, downstream: FlowCollector<Any?>) {
        this.kind = 0
        this.state = state
        this.keys = keys
        this.values = values
        this.downstream = downstream
    }

    constructor(state: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>, keys: Array<String>, values: IntArray) {
        this.kind = 1
        this.state = state
        this.downstream = downstream
        this.keys = keys
        this.values = values
    }

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val previousJob = state.element as Job?
                if (previousJob != null) {
                    previousJob.cancel("Child of the scoped flow was cancelled")
                    // Wait until the previous child job has completed
                    while (true) {
                        // The state is read again on every pass. A state that is not Incomplete ends the
                        // wait, but first Job.Key in the caller's context is checked, and if it is
                        // present and isActive() is false, getCancellationException() is thrown.
                        if (previousJob.isCompleted) {
                            // Already completed: only make sure the caller is still active
                            val callerJob = coroutineContext[Job]
                            if (callerJob != null && !callerJob.isActive) {
                                throw callerJob.getCancellationException()
                            }
                            break
                        }
                        // A job that completed meanwhile sends the loop back to read the state again.
                        // Otherwise the coroutine suspends once, and then the loop ends.
                        if (previousJob.isCompleted) {
                            continue
                        }
                        previousJob.join()
                        break
                    }
                }
                // This is assigned only after the wait above, so the next call finds this result
                // in state.element and cancels it.
                state.element = (keys as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { (values as suspend FlowCollector<Any?>.(Any?) -> Unit)(downstream, value) }
            }

            else -> {
                collectChanged(value as IntArray)
            }
        }
    }

    suspend fun collectChanged(newState: IntArray) {
        val keys = keys as Array<String>

        // First emission, trigger all
        if (state.element == null) {
            downstream.emit(keys.toSet())
        } else {
            val values = values as IntArray
            val invalidated = ArrayList<String>()
            // For each key, values[i] gives the slot to watch. For example, with keys [a, b],
            // values [0, 2], a previous array [1, 5, 3] and a new array [1, 9, 4], slot 0 compares
            // 1 with 1 and slot 2 compares 3 with 4, so only b is sent. Both arrays must be longer
            // than every entry in values.
            for ((i, key) in keys.withIndex()) {
                val lastState = (state.element ?: error("Required value was null.")) as IntArray
                val lastStateAtIndex = lastState[values[i]]
                val newStateAtIndex = newState[values[i]]
                if (lastStateAtIndex != newStateAtIndex) {
                    invalidated.add(key)
                }
            }
            // Nothing is emitted when no watched slot changed, but the new array still replaces
            // the old one below.
            if (invalidated.isNotEmpty()) {
                downstream.emit(invalidated.toSet())
            }
        }
        state.element = newState
    }

    val kind: Int
}
