package androidx.databinding;

/**
 * Normally generated into the app by data binding; DataBindingUtil does
 * {@code new androidx.databinding.DataBinderMapperImpl()}, so the app must supply it. The app's
 * mapper brings the base-adapters, com.lx.common and com.lx.pay mappers with it
 * (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.drarivo.qianhui.DataBinderMapperImpl());
    }
}
