package linear.solver;

import java.util.ArrayList;
import java.util.List;

/**
 * A variable of the constraint solver (SolverVariable): f is its id, p the number of rows that use
 * it; a and b add and remove a row that holds it.
 */
public class i_2 {
    public int f = -1;
    public int p = 0;
    public final List<c_2> rows = new ArrayList<>();

    public final void a(c_2 row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void b(c_2 row) {
        rows.remove(row);
    }
}
