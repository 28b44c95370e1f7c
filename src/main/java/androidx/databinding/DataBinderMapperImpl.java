package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this fixed name: the app's mapper, plus the short-drama
 * module's mapper when it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quabelio.qckj.DataBinderMapperImpl());
    addMapper("com.quabelio.qckj.djx");
  }
}
