package androidx.databinding;

/** DataBindingUtil's mapper under its short name: a maps layouts and tags to their bindings. */
public final class e_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private e_2() {
    }
}
