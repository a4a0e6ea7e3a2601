/*
 * Immutable, serializable pair of two nullable objects with value equality, a matching hash code
 * and a readable form.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectPair implements Serializable {

    public final Object first;

    public final Object second;

    public ObjectPair(final Object first, final Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObjectPair)) {
            return false;
        }
        final ObjectPair other = (ObjectPair)o;
        // Both components must match in position, so (a, b) and (b, a) are not equal unless a
        // equals b.
        if (!Equality.areEqual(this.first, other.first)) {
            return false;
        }
        if (!Equality.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final Object first = this.first;
        int secondHash = 0;
        int firstHash;
        if (first == null) {
            firstHash = 0;
        }
        else {
            firstHash = first.hashCode();
        }
        final int firstPart = firstHash * 31;
        final Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return firstPart + secondHash;
    }

    @Override
    public final String toString() {
        // Renders as "(first, second)"; StringBuilder prints a null component as "null".
        final StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(')');
        return sb.toString();
    }
}
