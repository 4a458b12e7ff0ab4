package linear.solver;

/** The constraint solver's cache (Cache): d holds the variables by id. */
public class d_2 {
    public i_2[] d = new i_2[32];
}
