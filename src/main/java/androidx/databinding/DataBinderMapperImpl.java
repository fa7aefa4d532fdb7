package androidx.databinding;

/**
 * The mapper DataBindingUtil looks for, which the data-binding compiler generates for an app: it hands
 * every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.symelix.android.DataBinderMapperImpl());
    }
}
