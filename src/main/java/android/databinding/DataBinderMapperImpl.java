package android.databinding;

/**
 * The app's root data-binding mapper (the build normally generates it): the app's own layout
 * table, with the libraries' mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.meltara.quickpush.DataBinderMapperImpl());
    }
}
