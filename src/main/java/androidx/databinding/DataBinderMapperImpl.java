package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates; the data-binding compiler writes it into each app, so the
 * app supplies it: it hands over to the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
  }
}
