package n3;

/** Kotlin's Ref.IntRef (a final class) under its short name: e is the int a lambda shares. */
public final class p_2 {
    public int e;
}
