package androidx.databinding;

/**
 * The one mapper of layouts and tags to their bindings that BindingAdapter's view holders share, as
 * DataBindingUtil keeps its own private. It lives in this package for the mapper's package-private
 * constructor.
 */
public final class SharedDataBinderMapper {
    public static final DataBinderMapperImpl INSTANCE = new DataBinderMapperImpl();

    private SharedDataBinderMapper() {
    }
}
