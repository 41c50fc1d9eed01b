package androidx.databinding;

/**
 * The app's merged mapper, the class the data-binding compiler writes for the application module:
 * DataBindingUtil asks it for every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The main module's mapper chains every other module's.
        addMapper(new app.main.MainDataBinderMapper());
    }
}
