package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's layouts (its DataBinderMapperImpl, with the
 * library's adapters it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("ru.quaralix.seonsoft.rkeym.DataBinderMapperImpl");
    }
}
