/*
 * Merged binding mapper that adds the app package's own mapper to its lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.brivonex.hirmershopping.DataBinderMapperImpl());
  }
}
