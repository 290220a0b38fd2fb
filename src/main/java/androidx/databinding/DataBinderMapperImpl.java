package androidx.databinding;

/**
 * Normally generated into the app by data binding; DataBindingUtil does
 * {@code new androidx.databinding.DataBinderMapperImpl()}, so the app must supply it.
 * The app's mapper brings the base-adapters, com.lx.common and com.lx.pay mappers with it
 * (collectDependencies). It is named here, and loaded when a layout is first looked up, while
 * it waits under pending/; the common library's mapper serves its layouts until then.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lx.common.DataBinderMapperImpl());
        addMapper("cn.drarivo.qianhui.DataBinderMapperImpl");
    }
}
