/*
 * The variable terms of a row, read by position: each has a variable and its coefficient.
 */
package unnamed;

public interface RowVariables {
    int size();

    RowVariable variableAt(int index);

    float valueAt(int index);
}
