package cn.bingoogolapple.photopicker;

/**
 * Stand-in for the data-binding mapper of BGAPhotoPicker (the library is not served here; its stand-in
 * has no binding layouts), which the app's mapper lists among its dependencies: as BGABaseAdapter's.
 */
public class DataBinderMapperImpl extends cn.bingoogolapple.baseadapter.DataBinderMapperImpl {
}
