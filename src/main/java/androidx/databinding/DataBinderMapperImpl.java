package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this fixed name (the data-binding compiler would
 * generate it): it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quabelio.qckj.DataBinderMapperImpl());
  }
}
