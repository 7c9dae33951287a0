/*
 * The mapper DataBindingUtil creates on start-up: it merges the mappers of every module with data
 * binding layouts, here only the app's (com.melnodex.peiwan.DataBinderMapperImpl). Written by hand
 * since no Android build plugin generates it here.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melnodex.peiwan.DataBinderMapperImpl());
    }
}
