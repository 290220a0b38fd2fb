/*
 * Configures and launches media picking, camera capture and preview screens through the
 * PictureSelector library. A caller gets an instance from create and sets options with chainable
 * setters that each store one field and return this. It then calls show, which picks the gallery,
 * camera-only or preview path by chooseType; showFragment and showVideoFragment instead open a
 * photo or video preview through MyPictureSelector with a task id. Every launch path reads the
 * same stored fields, so setters must run before the launch call, and the preview paths write
 * selectionData and position back into those fields.
 */
package cn.drarivo.qianhui.ui.video.info.preview;

import android.content.Context;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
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
import com.lx.common.pic.utils.GlideEngine;
import com.lx.common.pic.utils.MyPicResultCallback;
import com.lx.common.pic.utils.PicResultCallback;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds one launch configuration; an instance can be launched again, and each launch reads the
 * fields as they are at that moment, including values written by an earlier preview call.
 */
public class MyPhotoSelectorUtil {

    /**
     * Values for chooseType read by show: 0 opens the gallery, 2 opens the camera only, 3 opens
     * the preview; any other value, 1 included, falls to the default branch and nothing is
     * launched.
     */
    public static final int DEFAULT_CHOOSETYPE = 0, DEFAULT_CHOOSETYPE_OPENCAMERA = 2,DEFAULT_CHOOSETYPE_PREVIEWPHOTO=3;
    /**
     * Context handed to every PictureSelector.create and MyPictureSelector.create call; it is
     * final, so a null given to create stays null and each public launch method throws
     * NullPointerException on it.
     */
    private final Context mContext;

    /**
     * Media list shared by all paths: preselected items for the gallery and camera flows, and the
     * items shown in preview; the private preview methods overwrite it with their argument.
     */
    private ArrayList<LocalMedia> selectionData;
    /**
     * Index of the first preview item; show requires it to be below selectionData.size(), so with
     * three items only 0, 1 and 2 get past the check.
     */
    private int position;
    private PictureSelectorStyle selectorStyle;
    /**
     * Caller-supplied crop engine; only used when isCrop is true, otherwise null is passed to the
     * library regardless of this field.
     */
    private CropFileEngine cropEngine;
    /**
     * Caller-supplied compress engine; when null and isCompress is true, a new
     * ImageFileCompressEngine is built from compressSavePath on every launch.
     */
    private ImageFileCompressEngine compressEngine;
    /**
     * Shared by the default crop engine and the default edit listener, so one setuCropOptions call
     * shapes both crop and edit.
     */
    private UCrop.Options uCropOptions;
    private UriToFileTransformEngine uriToFileTransformEngine;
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
    private VideoPlayerEngine videoPlayerEngine;
    private ImageEngine imageEngine;
    /**
     * Starts at -1 from the constructor and is forwarded unchanged to every launch path's
     * setLanguage.
     */
    private int language;
    private boolean isAutoPlay;
    private boolean isLoopAutoPlay;
    /**
     * 外部预览事件的回调
     * */
    private OnExternalPreviewEventListener externalPreviewEventListener;

    /**
     * Attached only in the preview paths, as the lifecycle of local video playback.
     */
    private IBridgeViewLifecycle iBridgeViewLifecycle;
    /**
     * 预览页面，注入自定义预览返回键、切换箭头、预览水印角标
     * */
    private OnInjectActivityPreviewListener onInjectActivityPreviewListener;
    /**
     * Selects the branch in show; the constructor sets it to DEFAULT_CHOOSETYPE, so show opens the
     * gallery unless setChooseType changes it.
     */
    private int chooseType;
    private int maxSelectNum;
    private int maxSelectVideoNum;
    private boolean isCamera, isClickSound;
    /**
     * Wrapped with the launch context in a PicResultCallback for the gallery and camera results;
     * the preview paths never read it.
     */
    private MyPicResultCallback callback;
    /**
     * Mime filter passed to openGallery and openCamera; when it equals SelectMimeType.ofAudio(),
     * the camera, audio and query directories all switch to the audio path and preview zoom is
     * turned off.
     */
    private int chooseMode = SelectMimeType.ofImage();
    /**
     * Defaults to true, so images go through a compress engine unless setIsCompress(false) is
     * called; isCrop and isShowEdit below default to false and must be switched on.
     */
    private boolean isCompress = true;
    private boolean isCrop = false;
    private boolean isShowEdit = false;
    private int selectionMode = 2;
    private boolean isDirectReturn = false;
    /**
     * Passed as the query sort order; empty until setSortOrder is called.
     */
    private String sortOrder="";
    private boolean isDisplayTimeAxis = true;
    private boolean isOnlySandboxDir = false;
    /**
     * Both start as empty strings from the constructor; which one is used depends on chooseMode.
     */
    private String sandboxAudioOutputPath,  sandboxCameraOutputPath;
    /**
     * Stays null until compressSavePath(String) is called with a non-null path; the default
     * compress engine receives whatever is stored here.
     */
    private String compressSavePath;
    private boolean isPageStrategy = true;
    private boolean isOriginalControl = false;
    /**
     * When true, getNotSupportCrop lists GIF and WEBP as mime types the crop step skips; when
     * false no skip list is passed.
     */
    private boolean isGifNotSupportCrop = true;
    private boolean isFastSlidingSelect = true;
    private boolean isWithSelectVideoImage = false;
    private boolean isVideoPauseResumePlay = false;
    private boolean isPreviewZoomEffect = true;
    private boolean isPreviewImage = true;
    private boolean isPreviewVideo = true;
    private boolean isPreviewAudio = true;
    private boolean isFullScreenModel = true;
    private boolean isShowGif = false;
    /**
     * Read only by the preview launched from show; showFragment and showVideoFragment always pass
     * false instead.
     */
    private boolean isDisplayDelete = false;
    private boolean isMaxSelectEnabledMask = true;
    private boolean isCameraAroundState = true;
    /**
     * Starts at -1 and is forwarded unchanged as the RecyclerView animation mode.
     */
    private int animationMode = -1;
    /**
     * Chooses between an activity preview and a fragment preview in the preview opened by show;
     * defaults to the activity.
     */
    private boolean isActivity=true;

    /**
     * The only way to obtain an instance, since the constructor is private; the returned object
     * carries the constructor defaults until setters change them.
     */
    public static MyPhotoSelectorUtil create(Context mContext) {
        return new MyPhotoSelectorUtil(mContext);
    }

    /**
     * Checks the context first, then dispatches on chooseType; each branch reads the current field
     * values, so all setters should be called before this.
     */
    public void show() {
        if (mContext == null) {
            throw new NullPointerException("Activity cannot be empty ");
        }
        switch (chooseType) {
            case DEFAULT_CHOOSETYPE:
                selectPhoto(mContext, callback);
                break;

            case DEFAULT_CHOOSETYPE_OPENCAMERA:
                openCamera(mContext, callback);
                break;
            case DEFAULT_CHOOSETYPE_PREVIEWPHOTO:
                // Rejects a preview with no list or an index past its end, e.g. size 2 with
                // position 2 throws, before any screen is opened.
                if (selectionData == null || selectionData.size() <= position)
                    throw new NullPointerException("预览图片，必须传入图片集合");
                previewPhoto(mContext, selectionData, position);
                break;
            // Unknown chooseType values are ignored silently rather than reported.
            default:

                break;
        }

    }

    /**
     * Uses the context argument, not mContext, so it can run on an instance whose stored context
     * is null.
     */
    public void clearCache(Context context) {
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    /**
     * Sets defaults: one image and one video may be selected, the camera entry is shown, click
     * sound is off, Glide loads images, a default style is used, and both sandbox paths are empty.
     */
    private MyPhotoSelectorUtil(Context mContext) {
        this.mContext = mContext;
        this.maxSelectNum = 1;
        this.maxSelectVideoNum = 1;
        this.chooseType=DEFAULT_CHOOSETYPE;
        this.isCamera = true;
        this.isClickSound = false;
        // A default image engine is installed here so the gallery and preview can load images even
        // if setImageEngine is never called.
        this.imageEngine =  GlideEngine.createGlideEngine();
        this.selectorStyle=new PictureSelectorStyle();
        this.language = -1;
        this.sandboxAudioOutputPath = "";
        this.sandboxCameraOutputPath = "";
    }

    /**
     * 单独执行打开相册
     *
     * @param context
     * @param callback
     */
    private void selectPhoto(Context context, MyPicResultCallback callback) {
        // Builds and launches the gallery in one chain; the ternaries decide per launch, e.g.
        // isCrop true with cropEngine null builds a fresh ImageFileCropEngine(uCropOptions), while
        // isCrop false passes null whatever cropEngine holds; compress and edit follow the same
        // pattern with compressSavePath and uCropOptions. In audio mode the camera, audio and
        // query directories all use sandboxAudioOutputPath and zoom is forced off; otherwise all
        // three use sandboxCameraOutputPath. PicResultCallback receives the result with the
        // context.
        PictureSelector.create(context)
                .openGallery(chooseMode) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setSelectorUIStyle(selectorStyle) // 主题样式
                .setImageEngine(imageEngine) // 加载图片引擎
                .setVideoPlayerEngine(videoPlayerEngine) // 视频预览引擎
                .setCropEngine(isCrop ? (cropEngine != null ? cropEngine : new ImageFileCropEngine(uCropOptions)) : null) // 扩展裁剪功能
                .setCompressEngine(isCompress ? (compressEngine != null ? compressEngine : new ImageFileCompressEngine(compressSavePath)) : null) // 扩展压缩功能
                .setSandboxFileEngine(uriToFileTransformEngine) // 额外处理裁剪/压缩图片拷贝应用专属沙盒下问题
                .setCameraInterceptListener(onCameraInterceptListener) // 自定义相机
                .setRecordAudioInterceptListener(onRecordAudioInterceptListener) // 自定义音频录制
                .setSelectLimitTipsListener(onSelectLimitTipsListener) // 自定义选择限制提示
                .setEditMediaInterceptListener(isShowEdit ? (onMediaEditInterceptListener != null ? onMediaEditInterceptListener : new MeOnMediaEditInterceptListener(uCropOptions)) : null) // 自定义图片编辑功能
                .setPermissionDescriptionListener(onPermissionDescriptionListener) // 自定义权限说明提示
                .setPreviewInterceptListener(onPreviewInterceptListener) // 自定义预览
                .setPermissionDeniedListener(onPermissionDeniedListener) // 自定义权限拒绝提示
                .setAddBitmapWatermarkListener(onBitmapWatermarkEventListener) // 给原图添加水印
                .setVideoThumbnailListener(onVideoThumbnailEventListener) // 自定义视频縮略圖
                .isAutoVideoPlay(isAutoPlay) // 是否自动播放视频
                .isLoopAutoVideoPlay(isLoopAutoPlay) // 是否循环自动播放
                .isPageSyncAlbumCount(true) // 分页是否同步更新相册下的数量
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        // Returning false for every item means the query filter excludes nothing
                        // from the listing.
                        return false;
                    }
                }) // 自定义过滤条件，不过滤任何资源
                .setInjectLayoutResourceListener(onInjectLayoutResourceListener) // 动态注入自定义布局 替换默认布局
                .setSelectionMode(selectionMode) // 多选 or 单选
                .isDirectReturnSingle(isDirectReturn) // 单选模式下是否直接返回
                .setLanguage(language) // 语言国际化
                .setOutputCameraDir(chooseMode == SelectMimeType.ofAudio() ? sandboxAudioOutputPath : sandboxCameraOutputPath) // 相机图片保存目录
                .setOutputAudioDir(chooseMode == SelectMimeType.ofAudio() ? sandboxAudioOutputPath : sandboxCameraOutputPath) // 录音音频保存目录
                .setQuerySortOrder(sortOrder) // 设置查询排序时间
                .isDisplayTimeAxis(isDisplayTimeAxis) // 分页模式下是否显示时间轴效果
                .isOnlyObtainSandboxDir(isOnlySandboxDir) // 只查询指定目录下资源
                .setQuerySandboxDir(chooseMode == SelectMimeType.ofAudio() ? sandboxAudioOutputPath : sandboxCameraOutputPath) // 查询指定目录
                .isPreviewFullScreenMode(isFullScreenModel) // 预览全屏显示
                .isPageStrategy(isPageStrategy) // 分页策略
                .isOriginalControl(isOriginalControl) // 是否开启原图功能
                .isDisplayCamera(isCamera)
                .isOpenClickSound(isClickSound)
                .setSkipCropMimeType(getNotSupportCrop())
                .isFastSlidingSelect(isFastSlidingSelect) // 分页模式 是否开启快速选择
                .isWithSelectVideoImage(isWithSelectVideoImage) // 图片和视频是否可以同选
                .isVideoPauseResumePlay(isVideoPauseResumePlay) // 视频暂停与继续播放
                .isPreviewZoomEffect(chooseMode != SelectMimeType.ofAudio() && isPreviewZoomEffect) // 是否开启预览图缩放效果，音频模式下不开启
                .isPreviewImage(isPreviewImage) // 是否可预览图片
                .isPreviewVideo(isPreviewVideo) // 是否可预览视频
                .isPreviewAudio(isPreviewAudio) // 是否可预览音频
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(maxSelectVideoNum)
                .setRecyclerAnimationMode(animationMode) // RecyclerView 动画效果
                .isGif(isShowGif) // gif是否可选
                .setSelectedData(selectionData) // 已选中的列表数据
                .isMaxSelectEnabledMask(isMaxSelectEnabledMask) // 选择数到了最大阀值列表是否启用蒙层效果
                .forResult(new PicResultCallback(callback,context));

    }

    /**
     * 只打开相机
     *
     * @param context
     * @param callback
     */
    private void openCamera(Context context, MyPicResultCallback callback) {

        // Launches capture directly with fewer options than the gallery: crop, compress and
        // watermark follow the same rules, but there is no edit listener, style or query setup.
        // The audio output directory is always sandboxAudioOutputPath, while the camera directory
        // switches to it only in audio mode.
        PictureSelector.create(context)
                .openCamera(chooseMode) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCameraAroundState(isCameraAroundState) // 是否开启前置摄像头
                .setCameraInterceptListener(onCameraInterceptListener) // 自定义拍照
                .setRecordAudioInterceptListener(onRecordAudioInterceptListener) // 自定义录音
                .setCropEngine(isCrop ? (cropEngine != null ? cropEngine : new ImageFileCropEngine(uCropOptions)) : null) // 扩展裁剪功能
                .setCompressEngine(isCompress ? (compressEngine != null ? compressEngine : new ImageFileCompressEngine(compressSavePath)) : null) // 扩展压缩功能
                .setAddBitmapWatermarkListener(onBitmapWatermarkEventListener) // 给原图添加水印
                .setVideoThumbnailListener(onVideoThumbnailEventListener) // 自定义视频縮略圖
                .setLanguage(language) // 语言国际化
                .setSandboxFileEngine(uriToFileTransformEngine) // 额外处理裁剪/压缩图片拷贝应用专属沙盒下问题
                .isOriginalControl(isOriginalControl) // 是否开启原图功能
                .setPermissionDescriptionListener(onPermissionDescriptionListener) // 自定义权限说明提示
                .setOutputAudioDir(sandboxAudioOutputPath)
                .setOutputCameraDir(chooseMode == SelectMimeType.ofAudio() ? sandboxAudioOutputPath : sandboxCameraOutputPath)
                .setSelectedData(selectionData)
                .forResult(new PicResultCallback(callback, context));
    }


    /**
     * 单纯图片预览
     *
     * @param mContext
     * @param selectionData
     * @param position
     */
    private void previewPhoto(Context mContext, ArrayList<LocalMedia> selectionData, int position) {
        // Stores the arguments first because the one-argument overload reads selectionData and
        // position from the fields, not from parameters.
        this.selectionData = selectionData;
        this.position = position;
        previewPhoto(mContext);
    }

    private void previewPhoto(Context mContext
    ) {
        // Builds the preview model from the shared engines, style, language and playback flags;
        // nothing is launched until one of the start calls below.
        PictureSelectionPreviewModel model = PictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(imageEngine)
                .setVideoPlayerEngine(videoPlayerEngine)
                .setSelectorUIStyle(selectorStyle)
                .setLanguage(language)
                .isAutoVideoPlay(isAutoPlay) // 是否自动播放视频
                .isLoopAutoVideoPlay(isLoopAutoPlay) // 是否循环自动播放
                .isPreviewFullScreenMode(isFullScreenModel)
                .isVideoPauseResumePlay(isVideoPauseResumePlay) // 视频暂停与继续播放
                .setExternalPreviewEventListener(externalPreviewEventListener)
                .setAttachViewLifecycle(iBridgeViewLifecycle) // 本地视频播放生命周期
                .setInjectActivityPreviewFragment(onInjectActivityPreviewListener);

        // isActivity picks the container: true opens the preview in a separate activity, false in
        // a fragment, both with the same index, delete flag and list.
        if (isActivity){
            /**
             * 在外部的activity中打开预览页面
             * */
            model.startActivityPreview(position, isDisplayDelete, selectionData);}
        else {
            model.startFragmentPreview(position, isDisplayDelete, selectionData);
            }
    }

    /**
     * 外部 打开单张图片预览
     *
     * @param previewFragment
     * @param taskId
     */

    public void showFragment(PictureSelectorPreviewFragment previewFragment, String taskId, boolean isMyTask) {
        // Fails early when no context was given, before any preview object is built.
        if (mContext == null) {
            throw new NullPointerException("Activity cannot be empty ");
        }
        // Passes the current fields, so the assignments inside the private method leave them
        // unchanged; unlike show, the index is not checked against the list here, so
        // setPreviewPosition and setSelectionData must already agree.
        previewPhoto(mContext, selectionData, position,previewFragment, taskId, isMyTask);
    }

    /**
     * 外部 打开单张视频预览
     *
     * @param previewFragment
     * @param taskId
     */
    public void showVideoFragment(PictureSelectorPreviewFragment previewFragment, String taskId, boolean isMyTask) {
        // Same context check as showFragment before the video preview is built.
        if (mContext == null) {
            throw new NullPointerException("Activity cannot be empty ");
        }
        // Forwards the stored list and index; the caller must set both beforehand because this
        // path checks neither.
        previewVideo(mContext, selectionData, position,previewFragment, taskId, isMyTask);

    }

    /**
     * Photo preview through MyPictureSelector with the same engines and flags as the show path,
     * but the download button is kept visible, deletion is always off, and the task id and
     * isMyTask are forwarded to startActivityPreview.
     */
    private void previewPhoto(Context mContext, ArrayList<LocalMedia> selectionData, int position,
                              PictureSelectorPreviewFragment previewFragment, String taskId, boolean isMyTask) {
        this.selectionData = selectionData;
        this.position = position;
        MyPictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(imageEngine)
                .setVideoPlayerEngine(videoPlayerEngine)
                .setSelectorUIStyle(selectorStyle)
                .setLanguage(language)
                .isAutoVideoPlay(isAutoPlay) // 是否自动播放视频
                .isLoopAutoVideoPlay(isLoopAutoPlay) // 是否循环自动播放
                .isPreviewFullScreenMode(isFullScreenModel)
                .isVideoPauseResumePlay(isVideoPauseResumePlay) // 视频暂停与继续播放
                .setExternalPreviewEventListener(externalPreviewEventListener)
                .setAttachViewLifecycle(iBridgeViewLifecycle) // 本地视频播放生命周期
                .isHidePreviewDownload(false)
                .setInjectActivityPreviewFragment(onInjectActivityPreviewListener)
                .startActivityPreview(position, false, selectionData,
                        taskId, isMyTask);

    }
    /**
     * Mirrors the photo overload above and differs only in calling startVideoActivityPreview with
     * the same index, list, task id and isMyTask.
     */
    private void previewVideo(Context mContext, ArrayList<LocalMedia> selectionData, int position,
                              PictureSelectorPreviewFragment previewFragment, String taskId, boolean isMyTask) {
        this.selectionData = selectionData;
        this.position = position;
        MyPictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(imageEngine)
                .setVideoPlayerEngine(videoPlayerEngine)
                .setSelectorUIStyle(selectorStyle)
                .setLanguage(language)
                .isAutoVideoPlay(isAutoPlay) // 是否自动播放视频
                .isLoopAutoVideoPlay(isLoopAutoPlay) // 是否循环自动播放
                .isPreviewFullScreenMode(isFullScreenModel)
                .isVideoPauseResumePlay(isVideoPauseResumePlay) // 视频暂停与继续播放
                .setExternalPreviewEventListener(externalPreviewEventListener)
                .setAttachViewLifecycle(iBridgeViewLifecycle) // 本地视频播放生命周期
                .isHidePreviewDownload(false)
                .setInjectActivityPreviewFragment(onInjectActivityPreviewListener)
                .startVideoActivityPreview(position, false, selectionData,
                        taskId, isMyTask);

    }
    /**
     * Affects both the default crop engine and the default edit listener, and only when no engine
     * or listener was supplied.
     */
    public MyPhotoSelectorUtil setuCropOptions(UCrop.Options uCropOptions) {
        this.uCropOptions = uCropOptions;
        return this;
    }

    /**
     * Besides filtering media, this value decides the output and query directories and whether
     * preview zoom is allowed.
     */
    public MyPhotoSelectorUtil setChooseMode(int chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    public MyPhotoSelectorUtil setCropEngine(CropFileEngine cropEngine) {
        this.cropEngine = cropEngine;
        return this;
    }

    public MyPhotoSelectorUtil setCompressEngine(ImageFileCompressEngine compressEngine) {
        this.compressEngine = compressEngine;
        return this;
    }

    public MyPhotoSelectorUtil setUriToFileTransformEngine(UriToFileTransformEngine uriToFileTransformEngine) {
        this.uriToFileTransformEngine = uriToFileTransformEngine;
        return this;
    }

    public MyPhotoSelectorUtil setPageStrategy(boolean pageStrategy) {
        isPageStrategy = pageStrategy;
        return this;
    }

    public MyPhotoSelectorUtil setAnimationMode(int animationMode) {
        this.animationMode = animationMode;
        return this;
    }

    /**
     * Used in audio mode for all gallery directories, and always as the camera path's audio output
     * directory.
     */
    public MyPhotoSelectorUtil setSandboxAudioOutputPath(String sandboxAudioOutputPath) {
        this.sandboxAudioOutputPath = sandboxAudioOutputPath;
        return this;
    }

    /**
     * Used for the camera output and query directories whenever chooseMode is not audio.
     */
    public MyPhotoSelectorUtil setSandboxCameraOutputPath(String sandboxCameraOutputPath) {
        this.sandboxCameraOutputPath = sandboxCameraOutputPath;
        return this;
    }

    public MyPhotoSelectorUtil setClickSound(boolean clickSound) {
        isClickSound = clickSound;
        return this;
    }

    public MyPhotoSelectorUtil setMaxSelectEnabledMask(boolean maxSelectEnabledMask) {
        isMaxSelectEnabledMask = maxSelectEnabledMask;
        return this;
    }

    public MyPhotoSelectorUtil setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public MyPhotoSelectorUtil setCameraAroundState(boolean cameraAroundState) {
        isCameraAroundState = cameraAroundState;
        return this;
    }

    public MyPhotoSelectorUtil setOnlySandboxDir(boolean onlySandboxDir) {
        isOnlySandboxDir = onlySandboxDir;
        return this;
    }

    public MyPhotoSelectorUtil setDisplayTimeAxis(boolean displayTimeAxis) {
        isDisplayTimeAxis = displayTimeAxis;
        return this;
    }

    /**
     * Forwarded unchanged as the gallery selection mode; the default field value is 2.
     */
    public MyPhotoSelectorUtil setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public MyPhotoSelectorUtil setDirectReturn(boolean directReturn) {
        isDirectReturn = directReturn;
        return this;
    }

    public MyPhotoSelectorUtil setOriginalControl(boolean originalControl) {
        isOriginalControl = originalControl;
        return this;
    }

    public MyPhotoSelectorUtil setOnCameraInterceptListener(OnCameraInterceptListener onCameraInterceptListener) {
        this.onCameraInterceptListener = onCameraInterceptListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnRecordAudioInterceptListener(OnRecordAudioInterceptListener onRecordAudioInterceptListener) {
        this.onRecordAudioInterceptListener = onRecordAudioInterceptListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnSelectLimitTipsListener(OnSelectLimitTipsListener onSelectLimitTipsListener) {
        this.onSelectLimitTipsListener = onSelectLimitTipsListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnMediaEditInterceptListener(OnMediaEditInterceptListener onMediaEditInterceptListener) {
        this.onMediaEditInterceptListener = onMediaEditInterceptListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnPermissionDescriptionListener(OnPermissionDescriptionListener onPermissionDescriptionListener) {
        this.onPermissionDescriptionListener = onPermissionDescriptionListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnPreviewInterceptListener(OnPreviewInterceptListener onPreviewInterceptListener) {
        this.onPreviewInterceptListener = onPreviewInterceptListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnPermissionDeniedListener(OnPermissionDeniedListener onPermissionDeniedListener) {
        this.onPermissionDeniedListener = onPermissionDeniedListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnBitmapWatermarkEventListener(OnBitmapWatermarkEventListener onBitmapWatermarkEventListener) {
        this.onBitmapWatermarkEventListener = onBitmapWatermarkEventListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnVideoThumbnailEventListener(OnVideoThumbnailEventListener onVideoThumbnailEventListener) {
        this.onVideoThumbnailEventListener = onVideoThumbnailEventListener;
        return this;
    }

    public MyPhotoSelectorUtil setOnInjectLayoutResourceListener(OnInjectLayoutResourceListener onInjectLayoutResourceListener) {
        this.onInjectLayoutResourceListener = onInjectLayoutResourceListener;
        return this;
    }

    public MyPhotoSelectorUtil setLanguage(int language) {
        this.language = language;
        return this;
    }

    public MyPhotoSelectorUtil setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        return this;
    }

    public MyPhotoSelectorUtil setLoopAutoPlay(boolean loopAutoPlay) {
        isLoopAutoPlay = loopAutoPlay;
        return this;
    }

    public MyPhotoSelectorUtil setFullScreenModel(boolean fullScreenModel) {
        isFullScreenModel = fullScreenModel;
        return this;
    }

    public MyPhotoSelectorUtil setShowGif(boolean showGif) {
        isShowGif = showGif;
        return this;
    }

    public MyPhotoSelectorUtil setDisplayDelete(boolean isDisplayDelete) {
        this.isDisplayDelete = isDisplayDelete;
        return this;
    }

    public MyPhotoSelectorUtil setmSelectorUIStyle(PictureSelectorStyle selectorStyle) {
        this.selectorStyle = selectorStyle;
        return this;
    }

    public MyPhotoSelectorUtil setVideoPlayerEngine(VideoPlayerEngine videoPlayerEngine) {
        this.videoPlayerEngine = videoPlayerEngine;
        return this;
    }

    public MyPhotoSelectorUtil setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * Must be one of the DEFAULT_CHOOSETYPE constants for show to do anything.
     */
    public MyPhotoSelectorUtil setChooseType(int chooseType) {
        this.chooseType = chooseType;
        return this;
    }

    /**
     * A null path is ignored and leaves the previous value in place; otherwise the stored path is
     * normalised below and its directory is created.
     */
    public MyPhotoSelectorUtil compressSavePath(String path) {
        if (null == path)
            return this;
        // Paths already containing "Android/data/" or "data/user/" are kept; others get a
        // separator if missing plus "data/user/", e.g. "/sdcard/pics" and "/sdcard/pics/" both
        // become "/sdcard/pics/data/user/".
        compressSavePath = path.contains("Android/data/")||path.contains("data/user/") ? path : path + (path.endsWith("/") ? "" : "/") + "data/user/";
        // The directory is created here, at configuration time, so the compress engine built later
        // receives an existing folder; the result of mkdirs is not checked.
        File mkdir = new File(compressSavePath);
        if (!mkdir.exists())
            mkdir.mkdirs();
        return this;
    }

    public MyPhotoSelectorUtil setCamera(boolean camera) {
        isCamera = camera;
        return this;
    }

    public MyPhotoSelectorUtil setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Only the gallery and camera paths deliver results to this callback; previews ignore it.
     */
    public MyPhotoSelectorUtil setCallback(MyPicResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The list is stored as given and later overwritten by the preview methods with their own
     * argument, so changes made to it by the caller are visible to later launches.
     */
    public MyPhotoSelectorUtil setSelectionData(ArrayList<LocalMedia> selectionData) {
        this.selectionData = selectionData;
        return this;
    }


    /**
     * Controls the crop skip list built by getNotSupportCrop; true by default.
     */
    public MyPhotoSelectorUtil setNotSupportCrop(boolean isGifNotSupportCrop) {
        this.isGifNotSupportCrop = isGifNotSupportCrop;
        return this;
    }

    public MyPhotoSelectorUtil setFastSlidingSelect(boolean isFastSlidingSelect) {
        this.isFastSlidingSelect = isFastSlidingSelect;
        return this;
    }

    /**
     * Rebuilt on each gallery launch; with the flag on the library receives the GIF and WEBP mime
     * types to leave uncropped, with it off it receives null.
     */
    private String[] getNotSupportCrop() {
        if (isGifNotSupportCrop) {
            return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
        }
        return null;
    }

    /**
     * Sets the index checked by show and used by every preview path, so it must fall inside the
     * list passed to setSelectionData.
     */
    public MyPhotoSelectorUtil setPreviewPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Turning this off passes null as the compress engine even when setCompressEngine was called.
     */
    public MyPhotoSelectorUtil setIsCompress(boolean compress) {
        isCompress = compress;
        return this;
    }

    /**
     * Turning this on without setCropEngine makes each launch build an ImageFileCropEngine from
     * the current uCropOptions.
     */
    public MyPhotoSelectorUtil setIsCrop(boolean crop) {
        isCrop = crop;
        return this;
    }

    /**
     * Enables the edit listener in the gallery path only; without a custom listener a
     * MeOnMediaEditInterceptListener is built from uCropOptions.
     */
    public MyPhotoSelectorUtil setIsShowEdit(boolean isShowEdit) {
        this.isShowEdit = isShowEdit;
        return this;
    }

    public MyPhotoSelectorUtil setWithSelectVideoImage(boolean withSelectVideoImage) {
        isWithSelectVideoImage = withSelectVideoImage;
        return this;
    }

    public MyPhotoSelectorUtil setVideoPauseResumePlay(boolean videoPauseResumePlay) {
        isVideoPauseResumePlay = videoPauseResumePlay;
        return this;
    }

    public MyPhotoSelectorUtil setPreviewZoomEffect(boolean previewZoomEffect) {
        isPreviewZoomEffect = previewZoomEffect;
        return this;
    }

    public MyPhotoSelectorUtil setPreviewImage(boolean previewImage) {
        isPreviewImage = previewImage;
        return this;
    }

    public MyPhotoSelectorUtil setPreviewVideo(boolean previewVideo) {
        isPreviewVideo = previewVideo;
        return this;
    }

    public MyPhotoSelectorUtil setPreviewAudio(boolean previewAudio) {
        isPreviewAudio = previewAudio;
        return this;
    }

    public MyPhotoSelectorUtil setMaxSelectVideoNum(int maxSelectVideoNum) {
        this.maxSelectVideoNum = maxSelectVideoNum;
        return this;
    }

    /**
     * Injected into every preview path to supply custom preview controls.
     */
    public MyPhotoSelectorUtil setOnInjectActivityPreviewListener(OnInjectActivityPreviewListener onInjectActivityPreviewListener) {
        this.onInjectActivityPreviewListener = onInjectActivityPreviewListener;
        return this;
    }

    /**
     * Passed to every preview path as the receiver of external preview events.
     */
    public MyPhotoSelectorUtil setExternalPreviewEventListener(OnExternalPreviewEventListener externalPreviewEventListener) {
        this.externalPreviewEventListener = externalPreviewEventListener;
        return this;
    }
    /**
     * Only affects the preview opened through show; showFragment and showVideoFragment always
     * start an activity preview.
     */
    public MyPhotoSelectorUtil setPreviewActivity(boolean isActivity) {
        this.isActivity = isActivity;
        return this;
    }
    /**
     * Forwarded to every preview path; it is not used by the gallery or camera launches.
     */
    public MyPhotoSelectorUtil setAttachViewLifecycle(IBridgeViewLifecycle iBridgeViewLifecycle) {
        this.iBridgeViewLifecycle = iBridgeViewLifecycle;
        return this;
    }


}
