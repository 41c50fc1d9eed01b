package androidx.databinding;

/**
 * The app's merged mapper, the class the data-binding compiler writes for the application module:
 * DataBindingUtil asks it for every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
        addMapper(new app.chat.ChatDataBinderMapper());
        addMapper(new app.news.module.NewsDataBinderMapper());
        addMapper(new app.databinding3.DataBinderMapperImpl());
        addMapper(new mall.module.MallDataBinderMapper());
    }
}
