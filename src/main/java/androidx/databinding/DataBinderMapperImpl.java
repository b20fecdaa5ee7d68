/*
 * Registers the app module's own generated mapper with the merged mapper, so DataBindingUtil can
 * find the app's layout bindings.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates; the data-binding compiler writes it into each app, so the
 * app supplies it: it hands over to the mapper of the app's module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorsara.wisemana.DataBinderMapperImpl());
  }
}
