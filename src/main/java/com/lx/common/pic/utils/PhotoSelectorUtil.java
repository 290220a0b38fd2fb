/*
 * Configures and launches a PictureSelector media gallery, camera capture or media preview through
 * a fluent builder. A caller gets an instance from create and chains setters that only store
 * values in fields. The caller then calls show, which dispatches on chooseType to the gallery,
 * camera or preview path; showFragment is a separate entry point that previews inside a fragment
 * the caller supplies. Each launch path reads the stored fields at call time and hands them to a
 * PictureSelector builder, choosing default crop, compress and edit handlers when none were
 * supplied. Launch paths also write back to isCamera, selectionData and position, so reusing one
 * instance carries those changes into later launches.
 */
package com.lx.common.pic.utils;

import android.content.Context;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnPreviewInterceptListener;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.interfaces.OnRecordAudioInterceptListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lx.common.pic.engine.ImageFileCompressEngine;
import com.lx.common.pic.engine.ImageFileCropEngine;
import com.lx.common.pic.listener.MeOnMediaEditInterceptListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册的工具类，方便使用
 *
 */
public class PhotoSelectorUtil {
    /**
     * 选择图片或视频（默认）
     */
    public final static int DEFAULT_CHOOSETYPE = 0;
    /**
     * 打开相机并选择图片或视频
     */
    public final static int DEFAULT_CHOOSETYPE_OPENCAMERA = DEFAULT_CHOOSETYPE + 2;

    /**
     * 预览图片
     */
    public final static int DEFAULT_CHOOSETYPE_PREVIEWPHOTO = DEFAULT_CHOOSETYPE + 3;

    /**
     * Read by show and showFragment, which both throw NullPointerException when it is null, so a
     * null context fails at launch and not at create.
     */
    private final Context mContext;//上下文
    /**
     * Handed to ImageFileCropEngine and MeOnMediaEditInterceptListener when those defaults are
     * built; it stays null unless setuCropOptions is called.
     */
    private UCrop.Options uCropOptions;//图片裁切 样式
    /**
     * Compared against SelectMimeType.ofAudio() in several places: audio mode hides the gallery
     * camera button, switches output and query directories to the audio path, and turns off the
     * preview zoom effect.
     */
    private int chooseMode = SelectMimeType.ofImage();//想要加载的媒体资源类型
    /**
     * Used only while isCrop is true; when it is null, the launch paths build an
     * ImageFileCropEngine from uCropOptions instead.
     */
    private CropFileEngine cropEngine; //裁剪的引擎
    /**
     * Used only while isCompress is true; when it is null, a new ImageFileCompressEngine is built
     * from compressSavePath.
     */
    private ImageFileCompressEngine compressEngine; //压缩的引擎
    /**
     * Stays null until compressSavePath is called with a non-null value, so until then the default
     * compress engine is built with null.
     */
    private String compressSavePath;// 压缩后的路径
    private UriToFileTransformEngine uriToFileTransformEngine;
    private PictureSelectorStyle selectorStyle = new PictureSelectorStyle();//UI样式
    private boolean isPageStrategy = true;
    private int animationMode = AnimationType.DEFAULT_ANIMATION;
    private String sandboxAudioOutputPath = "";//录音音频文件
    private String sandboxCameraOutputPath = "";//拍摄视频、图片的文件
    /**
     * Matched in show against the three DEFAULT_CHOOSETYPE constants; any other value matches no
     * case, and show returns without launching anything.
     */
    private int chooseType = DEFAULT_CHOOSETYPE;//选择
    /**
     * The gallery path sets this to false in audio mode and never restores it, so a later image
     * launch from the same instance still hides the camera button unless setCamera runs again.
     */
    private boolean isCamera = true;//是否展示拍照按钮
    private boolean isClickSound = false;
    private boolean isMaxSelectEnabledMask = true;
    private int maxSelectNum = 1;//最大选择图片视频数量
    private int maxSelectVideoNum = 1;//最大选择视频数量
    private String sortOrder = "";
    private boolean isCameraAroundState = true;
    private boolean isOnlySandboxDir = false;
    private boolean isDisplayTimeAxis = true;
    private boolean isDirectReturn = false;//点击条目直接返回
    /**
     * Passed only to the gallery builder; the camera path never sets a selection mode.
     */
    private int selectionMode = SelectModeConfig.MULTIPLE;//值为SelectModeConfig.MULTIPLE或值为SelectModeConfig.SINGLE  默认为多选
    private OnCameraInterceptListener onCameraInterceptListener;
    private OnRecordAudioInterceptListener onRecordAudioInterceptListener;
    private OnSelectLimitTipsListener onSelectLimitTipsListener;
    private OnMediaEditInterceptListener onMediaEditInterceptListener;
    private OnPermissionDescriptionListener onPermissionDescriptionListener;
    private OnPreviewInterceptListener onPreviewInterceptListener;
    private OnPermissionDeniedListener onPermissionDeniedListener;
    private OnBitmapWatermarkEventListener onBitmapWatermarkEventListener;
    private OnVideoThumbnailEventListener onVideoThumbnailEventListener;
    private OnInjectLayoutResourceListener onInjectLayoutResourceListener;
    private OnInjectActivityPreviewListener onInjectActivityPreviewListener;
    private IBridgeViewLifecycle iBridgeViewLifecycle;
    private VideoPlayerEngine videoPlayerEngine;//视频/音频预览 播放引擎
    private ImageEngine imageEngine;//加载图片的引擎
    private MyPicResultCallback callback;// 回调
    /**
     * Shared by all launch paths: it preselects items in the gallery and camera launches and is
     * the list that previews show. Both preview overloads overwrite it.
     */
    private ArrayList<LocalMedia> selectionData;//已选媒体数据
    private int language = LanguageConfig.SYSTEM_LANGUAGE;
    /**
     * When true, getNotSupportCrop lists both GIF and WebP as types the crop step skips.
     */
    private boolean isGifNotSupportCrop = true;
    /**
     * Index of the first item to preview; show and showFragment both require it to be below
     * selectionData.size().
     */
    private int position;
    /**
     * Defaults to true, so gallery and camera results get a compress engine unless
     * setIsCompress(false) is called.
     */
    private boolean isCompress = true;
    private boolean isCrop = false;//是否裁剪
    private boolean isShowEdit = false;//是展示编辑
    private boolean isAutoPlay;
    private boolean isLoopAutoPlay;
    private boolean isOriginalControl = false;
    private boolean isFastSlidingSelect = true;
    private boolean isFullScreenModel = true;
    private boolean isShowGif = false;
    private boolean isDisplayDelete = false;
    private boolean isWithSelectVideoImage = false;
    private boolean isVideoPauseResumePlay = false;
    private boolean isPreviewZoomEffect = true;
    private boolean isPreviewImage = true;
    private boolean isPreviewVideo = true;
    private boolean isPreviewAudio = true;
    // 预览图片是否是Activity模式
    private boolean isActivity = true;

    // 预览界面回调
    private OnExternalPreviewEventListener externalPreviewEventListener;


    /**
     * Installs the Glide engine as the default image engine; setImageEngine can replace it
     * afterwards.
     */
    private PhotoSelectorUtil(Context mContext) {
        super();
        this.imageEngine = GlideEngine.createGlideEngine();
        this.mContext = mContext;
    }

    /**
     * Each call returns a fresh instance with all defaults, so settings carry over only when one
     * instance is reused.
     */
    public static PhotoSelectorUtil create(Context context) {
        return new PhotoSelectorUtil(context);
    }

    /**
     * 按 chooseType 打开相册、相机或预览
     */
    public void show() {
        // The context is checked here rather than in create, so a null context fails only once a
        // launch is attempted.
        if (mContext == null) {
            throw new NullPointerException("Activity cannot be empty ");
        }
        // The values 0, 2 and 3 select gallery, camera and preview; the switch has no default
        // branch.
        switch (chooseType) {
            case DEFAULT_CHOOSETYPE:
                selectPhoto(mContext, callback);
                break;
            case DEFAULT_CHOOSETYPE_OPENCAMERA:
                openCamera(mContext, callback);
                break;
            case DEFAULT_CHOOSETYPE_PREVIEWPHOTO: {
                // Example: with three items, position 2 passes and position 3 throws, and a null
                // list also throws. A negative position passes this check.
                if (selectionData == null || selectionData.size() <= position) {
                    throw new NullPointerException("预览图片，必须传入图片集合");
                }
                // Passes the stored fields back in; the overload writes them to the same fields
                // before it builds the preview.
                previewPhoto(mContext, selectionData, position);
                break;
            }
        }

    }

    /**
     * 清除缓存文件
     */
    public void clearCache(Context context) {
        // Uses the context argument, not the one stored at create, so it works without any launch.
        PictureFileUtils.deleteAllCacheDirFile(context);
    }


    /**
     * 选择图片
     */
    private void selectPhoto(Context context, MyPicResultCallback callback) {
        // Audio mode also decides further down that the camera output, audio output and sandbox
        // query directories all use sandboxAudioOutputPath and that the zoom effect is off. In
        // every other mode those three directories use sandboxCameraOutputPath.
        if (SelectMimeType.ofAudio() == chooseMode) {
            // This assignment must come before the builder reads isCamera below, which it does
            // when passing the value to isDisplayCamera.
            isCamera = false;
        }
        // Crop resolves as follows: isCrop false gives null; otherwise cropEngine is used if set,
        // else a new ImageFileCropEngine. Compress follows the same rule with isCompress and
        // compressSavePath. A custom edit listener wins even when isShowEdit is false;
        // MeOnMediaEditInterceptListener is built only when none is set and isShowEdit is true.
        // All values are read at this moment, so setters called after show do not affect the open
        // gallery.
        PictureSelector.create(context)
                // 打开相册，chooseMode 为 SelectMimeType 中的类型
                .openGallery(chooseMode)
                .setSelectorUIStyle(selectorStyle)
                //外部传入图片加载引擎，必传项
                .setImageEngine(imageEngine)
                .setVideoPlayerEngine(videoPlayerEngine)
                //裁剪框架
                .setCropEngine(isCrop ? cropEngine != null ? cropEngine : new ImageFileCropEngine(uCropOptions) : null) //裁剪引擎
                //压缩框架
                .setCompressEngine(isCompress ? compressEngine != null ? compressEngine : new ImageFileCompressEngine(compressSavePath) : null) //压缩引擎
                //自定义沙盒文件处理
                .setSandboxFileEngine(uriToFileTransformEngine)
                //相机自定义拦截，需要自行处理
                .setCameraInterceptListener(onCameraInterceptListener)

                //自定义录音事件，需要自行处理
                .setRecordAudioInterceptListener(onRecordAudioInterceptListener)

                //自定义提示事件
                .setSelectLimitTipsListener(onSelectLimitTipsListener)

//                自定义编辑界面
                .setEditMediaInterceptListener(onMediaEditInterceptListener != null ? onMediaEditInterceptListener : isShowEdit ? new MeOnMediaEditInterceptListener(uCropOptions) : null)
//                自定义权限申请
                .setPermissionDescriptionListener(onPermissionDescriptionListener)
//                自定义预览界面
                .setPreviewInterceptListener(onPreviewInterceptListener)
//                判断权限是否开启
                .setPermissionDeniedListener(onPermissionDeniedListener)
//                设置水印样式
                .setAddBitmapWatermarkListener(onBitmapWatermarkEventListener)
//                设置视频自定义缩略图
                .setVideoThumbnailListener(onVideoThumbnailEventListener)
//                注入自定义布局
                .setInjectLayoutResourceListener(onInjectLayoutResourceListener)

                //是否显示拍照按钮
                .isDisplayCamera(isCamera)
                //分页模式下是否同步相册数量
                .isPageSyncAlbumCount(true)
                //设置自定义相册列表每个文件夹下面的过滤规则
                .setQueryFilterListener(new OnQueryFilterListener() {
                    // Called for each media item found while the albums are queried.
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        // Gives the same answer, false, for every item, so this filter never
                        // treats one item differently from another.
                        return false;
                    }
                })
                //视频播放页面是否自动播放
                .isAutoVideoPlay(isAutoPlay)
                //视频预览是否自动循环播放
                .isLoopAutoVideoPlay(isLoopAutoPlay)

                .setSelectionMode(selectionMode)
                //最大可选择数
                .setMaxSelectNum(maxSelectNum)
                //视频最大数量
                .setMaxVideoSelectNum(maxSelectVideoNum)
//                是否分页加载
                .isPageStrategy(isPageStrategy)
                //单选时点击条目直接返回
                .isDirectReturnSingle(isDirectReturn)
                //国际化语言
                .setLanguage(language)
                //拍摄输出路径
                .setOutputCameraDir(chooseMode == SelectMimeType.ofAudio() ? sandboxAudioOutputPath : sandboxCameraOutputPath)
                //录音文件输出路径
                .setOutputAudioDir(chooseMode == SelectMimeType.ofAudio() ? sandboxAudioOutputPath : sandboxCameraOutputPath)
                .setQuerySortOrder(sortOrder)
                .isDisplayTimeAxis(isDisplayTimeAxis)
                .isOnlyObtainSandboxDir(isOnlySandboxDir)
                .setQuerySandboxDir(chooseMode == SelectMimeType.ofAudio() ? sandboxAudioOutputPath : sandboxCameraOutputPath)
//                是否显示全屏预览模式
                .isPreviewFullScreenMode(isFullScreenModel)
                .setSkipCropMimeType(getNotSupportCrop())
                .isOpenClickSound(isClickSound)
                .isOriginalControl(isOriginalControl)
                //添加媒体资源时是否启动快速选择机制
                .isFastSlidingSelect(isFastSlidingSelect)
//                图片和视频是否可同时选择
                .isWithSelectVideoImage(isWithSelectVideoImage)
//                暂停时重启播放
                .isVideoPauseResumePlay(isVideoPauseResumePlay)
//                预览界面是否带出缩放的效果，音频时不使用
                .isPreviewZoomEffect(chooseMode != SelectMimeType.ofAudio() && isPreviewZoomEffect)
//                预览是否展示图片
                .isPreviewImage(isPreviewImage)
//                预览是否展示视频
                .isPreviewVideo(isPreviewVideo)
//                预览是否展示音频
                .isPreviewAudio(isPreviewAudio)
                .setRecyclerAnimationMode(animationMode)
                .isGif(isShowGif)
                .setSelectedData(selectionData)
//                最大选择上限，是否使用灰度来提示，默认使用
                .isMaxSelectEnabledMask(isMaxSelectEnabledMask)
                .forResult(new PicResultCallback(callback, context));
    }

    /**
     * Camera-only launch with a smaller option set than the gallery: no selection mode, limits, UI
     * style or image engine. Crop, compress and the callback resolve the same way as in
     * selectPhoto.
     */
    private void openCamera(Context context, MyPicResultCallback callback) {
        // Unlike the gallery path, the audio directory here is always sandboxAudioOutputPath, and
        // the camera directory switches to it only in audio mode. Example: in image mode with both
        // paths set, photos go to the camera path and recordings go to the audio path.
        PictureSelector.create(context)
                .openCamera(chooseMode)
                .isCameraAroundState(isCameraAroundState)
                //相机自定义拦截，需要自行处理
                .setCameraInterceptListener(onCameraInterceptListener)
                //自定义录音事件，需要自行处理
                .setRecordAudioInterceptListener(onRecordAudioInterceptListener)
                //裁剪引擎
                .setCropEngine(isCrop ? cropEngine != null ? cropEngine : new ImageFileCropEngine(uCropOptions) : null) //裁剪引擎
                //压缩框架
                .setCompressEngine(isCompress ? compressEngine != null ? compressEngine : new ImageFileCompressEngine(compressSavePath) : null) //压缩框架
                //设置水印样式
                .setAddBitmapWatermarkListener(onBitmapWatermarkEventListener)

//                设置视频自定义缩略图
                .setVideoThumbnailListener(onVideoThumbnailEventListener)

                //国际化语言
                .setLanguage(language)

                //自定义沙盒文件处理
                .setSandboxFileEngine(uriToFileTransformEngine)

                .isOriginalControl(isOriginalControl)
//                自定义权限申请
                .setPermissionDescriptionListener(onPermissionDescriptionListener)

                //录音音频的目录
                .setOutputAudioDir(sandboxAudioOutputPath)
                .setOutputCameraDir(chooseMode == SelectMimeType.ofAudio() ? sandboxAudioOutputPath : sandboxCameraOutputPath)
                .setSelectedData(selectionData)
                .forResult(new PicResultCallback(callback, context));
    }

    /**
     * 预览图片
     */
    private void previewPhoto(Context context, ArrayList<LocalMedia> selectionData, int position) {
        // Both fields are written first because the no-argument overload reads only fields, not
        // parameters.
        this.selectionData = selectionData;
        this.position = position;
        previewPhoto(context);
    }

    /**
     * Builds the preview from stored fields only; crop, compress, callback and selection-limit
     * settings play no part here.
     */
    private void previewPhoto(Context context) {
        // Keeps the model so that the launch style can be chosen after all shared options are
        // applied.
        PictureSelectionPreviewModel preview = PictureSelector.create(context)
                .openPreview()
                // 外部传入图片加载引擎，必传项
                .setImageEngine(imageEngine)
                // 视频/音频播放引擎
                .setVideoPlayerEngine(videoPlayerEngine)
                .setSelectorUIStyle(selectorStyle)
                // 多语言国际化
                .setLanguage(language)
                //视频播放页面是否自动播放
                .isAutoVideoPlay(isAutoPlay)
                //视频预览是否自动循环播放
                .isLoopAutoVideoPlay(isLoopAutoPlay)
                // 是否启用全屏模式
                .isPreviewFullScreenMode(isFullScreenModel)
//                是否展示暂停重启播放
                .isVideoPauseResumePlay(isVideoPauseResumePlay)
                .setExternalPreviewEventListener(externalPreviewEventListener)
                .setAttachViewLifecycle(iBridgeViewLifecycle)
                .setInjectActivityPreviewFragment(onInjectActivityPreviewListener);
        // isActivity defaults to true, so an activity preview is used unless
        // setPreviewActivity(false) is called.
        if (isActivity) {
            // position sets the starting item and isDisplayDelete controls the delete control;
            // both previews receive the same arguments.
            preview.startActivityPreview(position, isDisplayDelete, selectionData);
        } else {
            preview.startFragmentPreview(position, isDisplayDelete, selectionData);
        }
    }

    /**
     * Fragment-hosted preview with the same context and bounds checks as the preview branch of
     * show. The caller supplies the fragment instance, and chooseType is not consulted.
     */
    public void showFragment(PictureSelectorPreviewFragment pictureSelectorPreviewFragment) {
        if (mContext == null) {
            throw new NullPointerException("Activity cannot be empty ");
        }
        // Same rule as in show: a null list, or a position at or past the size, throws. For
        // example, a list of size 1 with position 1 throws.
        if (selectionData == null || selectionData.size() <= position) {
            throw new NullPointerException("预览前必须传入集合");
        }
        previewPhoto(mContext, selectionData, position, pictureSelectorPreviewFragment);
    }

    /**
     * The stored position and isDisplayDelete are not forwarded here: the fragment starts at index
     * 0 with false for delete, so position only takes part in the bounds check.
     */
    private void previewPhoto(Context context, ArrayList<LocalMedia> selectionData, int position, PictureSelectorPreviewFragment pictureSelectorPreviewFragment) {
        // The values are stored so that later calls on this instance see the same list and index.
        this.selectionData = selectionData;
        this.position = position;
        PictureSelector.create(context)
                .openPreview()
                // 外部传入图片加载引擎，必传项
                .setImageEngine(imageEngine)
                // 视频/音频播放引擎
                .setVideoPlayerEngine(videoPlayerEngine)
                .setSelectorUIStyle(selectorStyle)
                // 多语言国际化
                .setLanguage(language)
                //视频播放页面是否自动播放
                .isAutoVideoPlay(isAutoPlay)
                //视频预览是否自动循环播放
                .isLoopAutoVideoPlay(isLoopAutoPlay)
                // 是否启用全屏模式
                .isPreviewFullScreenMode(isFullScreenModel)
//                是否展示暂停重启播放
                .isVideoPauseResumePlay(isVideoPauseResumePlay)
                .setExternalPreviewEventListener(externalPreviewEventListener)
                .setAttachViewLifecycle(iBridgeViewLifecycle)
                .setInjectActivityPreviewFragment(onInjectActivityPreviewListener)
                .startFragmentPreview(pictureSelectorPreviewFragment, 0, false, selectionData);
    }


    /**
     * Used only when the default crop engine or the default edit listener is built; a custom crop
     * engine or edit listener bypasses it.
     */
    public PhotoSelectorUtil setuCropOptions(UCrop.Options uCropOptions) {
        this.uCropOptions = uCropOptions;
        return this;
    }

    /**
     * 需要加载的类型
     * SelectMimeType.ofAll()    全部
     * SelectMimeType.ofVideo()     视频
     * SelectMimeType.ofImage()     图片
     * SelectMimeType.ofAudio()     音频
     */
    public PhotoSelectorUtil setChooseMode(int chooseMode) {
        // An audio value changes the gallery camera button, the output and query directories and
        // the zoom effect.
        this.chooseMode = chooseMode;
        return this;
    }

    /**
     * Takes effect only while isCrop is true, and then replaces the ImageFileCropEngine that would
     * otherwise be built.
     */
    public PhotoSelectorUtil setCropEngine(CropFileEngine cropEngine) {
        this.cropEngine = cropEngine;
        return this;
    }

    /**
     * Takes effect only while isCompress is true, and then replaces the engine that would be built
     * from compressSavePath.
     */
    public PhotoSelectorUtil setCompressEngine(ImageFileCompressEngine compressEngine) {
        this.compressEngine = compressEngine;
        return this;
    }

    /**
     * Forwarded to both the gallery and camera builders.
     */
    public PhotoSelectorUtil setUriToFileTransformEngine(UriToFileTransformEngine uriToFileTransformEngine) {
        this.uriToFileTransformEngine = uriToFileTransformEngine;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setPageStrategy(boolean pageStrategy) {
        isPageStrategy = pageStrategy;
        return this;
    }

    /**
     * Gallery only; the default is AnimationType.DEFAULT_ANIMATION.
     */
    public PhotoSelectorUtil setAnimationMode(int animationMode) {
        this.animationMode = animationMode;
        return this;
    }

    /**
     * Serves as the camera, audio and query directory in audio gallery mode, and as the audio
     * directory for every camera launch.
     */
    public PhotoSelectorUtil setSandboxAudioOutputPath(String sandboxAudioOutputPath) {
        this.sandboxAudioOutputPath = sandboxAudioOutputPath;
        return this;
    }

    /**
     * Serves as the camera, audio and query directory in non-audio gallery mode, and as the camera
     * directory for non-audio camera launches.
     */
    public PhotoSelectorUtil setSandboxCameraOutputPath(String sandboxCameraOutputPath) {
        this.sandboxCameraOutputPath = sandboxCameraOutputPath;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setClickSound(boolean clickSound) {
        isClickSound = clickSound;
        return this;
    }

    /**
     * Gallery only; the default is true.
     */
    public PhotoSelectorUtil setMaxSelectEnabledMask(boolean maxSelectEnabledMask) {
        isMaxSelectEnabledMask = maxSelectEnabledMask;
        return this;
    }

    /**
     * Passed unchanged to the gallery as the query sort order.
     */
    public PhotoSelectorUtil setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * Read only by the camera launch.
     */
    public PhotoSelectorUtil setCameraAroundState(boolean cameraAroundState) {
        isCameraAroundState = cameraAroundState;
        return this;
    }

    /**
     * Gallery only; works with the query directory that is picked from the two sandbox paths.
     */
    public PhotoSelectorUtil setOnlySandboxDir(boolean onlySandboxDir) {
        isOnlySandboxDir = onlySandboxDir;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setDisplayTimeAxis(boolean displayTimeAxis) {
        isDisplayTimeAxis = displayTimeAxis;
        return this;
    }

    /**
     * Gallery only; the camera path never passes a selection mode.
     */
    public PhotoSelectorUtil setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /**
     * Gallery only; it is passed to isDirectReturnSingle.
     */
    public PhotoSelectorUtil setDirectReturn(boolean directReturn) {
        isDirectReturn = directReturn;
        return this;
    }

    /**
     * Forwarded to both the gallery and camera builders.
     */
    public PhotoSelectorUtil setOriginalControl(boolean originalControl) {
        isOriginalControl = originalControl;
        return this;
    }

    /**
     * Forwarded to both the gallery and camera launches.
     */
    public PhotoSelectorUtil setOnCameraInterceptListener(OnCameraInterceptListener onCameraInterceptListener) {
        this.onCameraInterceptListener = onCameraInterceptListener;
        return this;
    }

    /**
     * Forwarded to both the gallery and camera launches.
     */
    public PhotoSelectorUtil setOnRecordAudioInterceptListener(OnRecordAudioInterceptListener onRecordAudioInterceptListener) {
        this.onRecordAudioInterceptListener = onRecordAudioInterceptListener;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setOnSelectLimitTipsListener(OnSelectLimitTipsListener onSelectLimitTipsListener) {
        this.onSelectLimitTipsListener = onSelectLimitTipsListener;
        return this;
    }

    /**
     * A non-null listener takes precedence over the MeOnMediaEditInterceptListener default,
     * whatever isShowEdit is.
     */
    public PhotoSelectorUtil setOnMediaEditInterceptListener(OnMediaEditInterceptListener onMediaEditInterceptListener) {
        this.onMediaEditInterceptListener = onMediaEditInterceptListener;
        return this;
    }

    /**
     * Forwarded to both the gallery and camera launches.
     */
    public PhotoSelectorUtil setOnPermissionDescriptionListener(OnPermissionDescriptionListener onPermissionDescriptionListener) {
        this.onPermissionDescriptionListener = onPermissionDescriptionListener;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setOnPreviewInterceptListener(OnPreviewInterceptListener onPreviewInterceptListener) {
        this.onPreviewInterceptListener = onPreviewInterceptListener;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setOnPermissionDeniedListener(OnPermissionDeniedListener onPermissionDeniedListener) {
        this.onPermissionDeniedListener = onPermissionDeniedListener;
        return this;
    }

    /**
     * Forwarded to both the gallery and camera launches.
     */
    public PhotoSelectorUtil setOnBitmapWatermarkEventListener(OnBitmapWatermarkEventListener onBitmapWatermarkEventListener) {
        this.onBitmapWatermarkEventListener = onBitmapWatermarkEventListener;
        return this;
    }

    /**
     * Forwarded to both the gallery and camera launches.
     */
    public PhotoSelectorUtil setOnVideoThumbnailEventListener(OnVideoThumbnailEventListener onVideoThumbnailEventListener) {
        this.onVideoThumbnailEventListener = onVideoThumbnailEventListener;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setOnInjectLayoutResourceListener(OnInjectLayoutResourceListener onInjectLayoutResourceListener) {
        this.onInjectLayoutResourceListener = onInjectLayoutResourceListener;
        return this;
    }

    /**
     * Forwarded to the gallery, the camera and both preview paths.
     */
    public PhotoSelectorUtil setLanguage(int language) {
        this.language = language;
        return this;
    }

    /**
     * Read by the gallery and both preview paths.
     */
    public PhotoSelectorUtil setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        return this;
    }

    /**
     * Read by the gallery and both preview paths.
     */
    public PhotoSelectorUtil setLoopAutoPlay(boolean loopAutoPlay) {
        isLoopAutoPlay = loopAutoPlay;
        return this;
    }

    /**
     * Read by the gallery and both preview paths.
     */
    public PhotoSelectorUtil setFullScreenModel(boolean fullScreenModel) {
        isFullScreenModel = fullScreenModel;
        return this;
    }

    /**
     * Gallery only; it is passed to isGif.
     */
    public PhotoSelectorUtil setShowGif(boolean showGif) {
        isShowGif = showGif;
        return this;
    }

    /**
     * Read only by the preview that show launches; showFragment always passes false.
     */
    public PhotoSelectorUtil setDisplayDelete(boolean displayDelete) {
        isDisplayDelete = displayDelete;
        return this;
    }

    /**
     * Replaces the PictureSelectorStyle created with the field. The gallery and both previews use
     * it; the camera launch does not.
     */
    public PhotoSelectorUtil setmSelectorUIStyle(PictureSelectorStyle selectorStyle) {
        this.selectorStyle = selectorStyle;
        return this;
    }

    /**
     * Used by the gallery and preview paths; the camera launch does not pass it.
     */
    public PhotoSelectorUtil setVideoPlayerEngine(VideoPlayerEngine videoPlayerEngine) {
        this.videoPlayerEngine = videoPlayerEngine;
        return this;
    }

    /**
     * Replaces the Glide engine set by the constructor; the gallery and preview paths use it.
     */
    public PhotoSelectorUtil setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * 选择
     */
    public PhotoSelectorUtil setChooseType(int chooseType) {
        // Only the values 0, 2 and 3 make show launch anything.
        this.chooseType = chooseType;
        return this;
    }

    /**
     * 压缩路径，不在应用私有目录下时在末尾加上 data/user/
     */
    public PhotoSelectorUtil compressSavePath(String compressSavePath) {
        // A null argument leaves any earlier path in place and creates no directory.
        if (compressSavePath == null) {
            return this;
        }
        // Example: "/sdcard/pics" becomes "/sdcard/pics/data/user/", and "/sdcard/pics/" gets no
        // extra slash. A path that already contains either marker is kept as it is.
        if (!compressSavePath.contains("Android/data/") && !compressSavePath.contains("data/user/")) {//不存在路径  则 加上
            compressSavePath += ((compressSavePath.endsWith("/") ? "" : "/") + "data/user/");
        }
        this.compressSavePath = compressSavePath;
        // Directories are created now, at configuration time, before any compression runs.
        File file = new File(this.compressSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return this;
    }

    /**
     * 是否有照相功能
     */

    public PhotoSelectorUtil setCamera(boolean camera) {
        // In audio gallery mode, this value is overwritten with false at launch.
        isCamera = camera;
        return this;
    }

    /**
     * Gallery only; this is the overall limit, while setMaxSelectVideoNum limits videos.
     */
    public PhotoSelectorUtil setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Only gallery and camera results reach it; the preview paths report nothing through it.
     */
    public PhotoSelectorUtil setCallback(MyPicResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Also the list that show previews; the preview overloads replace it.
     */
    public PhotoSelectorUtil setSelectionData(ArrayList<LocalMedia> data) {
        this.selectionData = data;
        return this;
    }

    /**
     * Despite the name, this flag controls both GIF and WebP.
     */
    public PhotoSelectorUtil setNotSupportCrop(boolean notSupportCrop) {
        this.isGifNotSupportCrop = notSupportCrop;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setFastSlidingSelect(boolean fastSlidingSelect) {
        this.isFastSlidingSelect = fastSlidingSelect;
        return this;
    }

    /**
     * Returns null rather than an empty array when the flag is false.
     */
    private String[] getNotSupportCrop() {
        if (isGifNotSupportCrop) {
            return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
        }
        return null;
    }

    /**
     * Checked against selectionData.size() at launch, not here.
     */
    public PhotoSelectorUtil setPreviewPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Turning this off passes a null compress engine even when one was set with setCompressEngine.
     */
    public PhotoSelectorUtil setIsCompress(boolean compress) {
        isCompress = compress;
        return this;
    }

    /**
     * Crop is off by default; turning it on uses the stored crop engine or builds one.
     */
    public PhotoSelectorUtil setIsCrop(boolean crop) {
        isCrop = crop;
        return this;
    }

    /**
     * Unless a custom edit listener is set, the edit listener is built as MeOnMediaEditInterceptListener from uCropOptions.
     */
    public PhotoSelectorUtil setIsShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setWithSelectVideoImage(boolean select) {
        this.isWithSelectVideoImage = select;
        return this;
    }

    /**
     * Read by the gallery and both preview paths.
     */
    public PhotoSelectorUtil setVideoPauseResumePlay(boolean pauseResumePlay) {
        this.isVideoPauseResumePlay = pauseResumePlay;
        return this;
    }

    /**
     * Forced off in audio gallery mode, whatever is set here.
     */
    public PhotoSelectorUtil setPreviewZoomEffect(boolean previewZoomEffect) {
        isPreviewZoomEffect = previewZoomEffect;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setPreviewImage(boolean previewImage) {
        isPreviewImage = previewImage;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setPreviewVideo(boolean previewVideo) {
        isPreviewVideo = previewVideo;
        return this;
    }

    /**
     * Read only by the gallery launch.
     */
    public PhotoSelectorUtil setPreviewAudio(boolean previewAudio) {
        isPreviewAudio = previewAudio;
        return this;
    }

    /**
     * Gallery only; it caps videos within the overall maxSelectNum.
     */
    public PhotoSelectorUtil setMaxSelectVideoNum(int maxSelectVideoNum) {
        this.maxSelectVideoNum = maxSelectVideoNum;
        return this;
    }

    /**
     * Passed to both preview paths.
     */
    public PhotoSelectorUtil setOnInjectActivityPreviewListener(OnInjectActivityPreviewListener onInjectActivityPreviewListener) {
        this.onInjectActivityPreviewListener = onInjectActivityPreviewListener;
        return this;
    }

    /**
     * Passed to both preview paths.
     */
    public PhotoSelectorUtil setExternalPreviewEventListener(OnExternalPreviewEventListener externalPreviewEventListener) {
        this.externalPreviewEventListener = externalPreviewEventListener;
        return this;
    }

    /**
     * Affects only the preview branch of show; showFragment always uses a fragment.
     */
    public PhotoSelectorUtil setPreviewActivity(boolean activity) {
        isActivity = activity;
        return this;
    }

    /**
     * Passed to both preview paths.
     */
    public PhotoSelectorUtil setAttachViewLifecycle(IBridgeViewLifecycle iBridgeViewLifecycle) {
        this.iBridgeViewLifecycle = iBridgeViewLifecycle;
        return this;
    }
}
