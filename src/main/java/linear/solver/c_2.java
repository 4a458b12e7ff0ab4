package linear.solver;

/** A row of the constraint solver (ArrayRow): a is its variable, d its coefficients. */
public class c_2 {
    public i_2 a;
    public a_2 d;

    /** The coefficients of a row, one per variable (ArrayRow.ArrayRowVariables). */
    public interface a_2 {
        float a(int index);

        float b(c_2 definition, boolean removeFromDefinition);

        float c(i_2 variable, boolean removeFromDefinition);

        void clear();

        i_2 d(int index);

        float e(i_2 variable);

        void f(i_2 variable, float value);

        boolean g(i_2 variable);

        void h(float amount);

        void i(i_2 variable, float value, boolean removeFromDefinition);

        void j();

        int k();
    }
}
