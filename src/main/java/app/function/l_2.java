package app.function;

/** Function1 under its short name, whose call is n(): invoke hands on to it. */
public interface l_2<P1, R> extends Function1<P1, R> {
    R n(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return n(p1);
    }
}
