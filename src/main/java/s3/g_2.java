package s3;

import java.util.List;

/**
 * Three accessors with no arguments; a() returns a List of h_2.
 */
public interface g_2 {

    List<h_2> a();

    boolean b();

    c_2 c();

}
