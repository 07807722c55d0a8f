package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's layouts, through tj.somon.somontj.DataBinderMapperImpl
 * (which brings in the base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tj.somon.somontj.DataBinderMapperImpl());
  }
}
