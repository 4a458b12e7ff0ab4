package androidx.databinding;

/**
 * The mapper DataBindingUtil uses, as the data binding compiler generates it: the app's layouts
 * (its DataBinderMapperImpl, with the library's adapters it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ru.quaralix.seonsoft.rkeym.DataBinderMapperImpl());
    }
}
