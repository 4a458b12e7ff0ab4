package s3;

/**
 * hashCode is declared again here, but Object already supplies one, so implementors are not forced
 * to override it.
 */
public interface b_2<T> extends d_2, c_2 {

    String a();

    @Override
    int hashCode();

}
