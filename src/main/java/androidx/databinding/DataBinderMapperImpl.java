package androidx.databinding;

/**
 * Normally generated once per app: DataBindingUtil does {@code new DataBinderMapperImpl()} on this exact class name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Without this mapper no app layout resolves to a generated binding.
   */
  DataBinderMapperImpl() {
    addMapper(new com.work.greateducation.DataBinderMapperImpl());
  }
}
