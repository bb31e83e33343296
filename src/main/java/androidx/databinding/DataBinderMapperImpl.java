package androidx.databinding;

/**
 * The app's entry mapper, which the data binding runtime loads by this name. In a normal build the
 * binding compiler writes it; here it is kept by hand. It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Layout lookups that reach this class are passed on to the app's own mapper registered
        // here.
        addMapper(new com.melnenia.box.DataBinderMapperImpl());
    }
}
