/*
 * Wraps the library's preview model so its screens can be swapped for the app's own. create stores
 * the context and openPreview builds a PictureSelectionPreviewModel from it. Each setter on
 * PreviewModel forwards to that model and returns the same PreviewModel, so calls chain and must
 * all come before a start method. The two start methods differ only in the screen they name. Both
 * go through start, which hands the media list to the shared selector config and then launches the
 * screen. The intent carries only the position and flags, not the list itself.
 */
package cn.drarivo.qianhui.ui.video.info.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;

/**
 * PictureSelector's external preview, opening the app's own result screens for a creation task
 * (MyPictureSelectorTransparentActivity for pictures, MyVideoSelectorTransparentActivity for
 * videos) with the extras taskId and isMyTask. The preview settings go to the selector's config as
 * PictureSelector's own preview does.
 */
public final class MyPictureSelector {
    /**
     * The screens are named by string and resolved with setClassName, so renaming or moving either
     * activity breaks the launch without any compile error.
     */
    private static final String PICTURE_PREVIEW = "cn.drarivo.qianhui.ui.pic.info.MyPictureSelectorTransparentActivity";
    private static final String VIDEO_PREVIEW = "cn.drarivo.qianhui.ui.video.info.MyVideoSelectorTransparentActivity";

    /**
     * Used both to build the library model and to start the screen; when it is not an Activity,
     * start adds FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context context;

    /**
     * Private, so instances come only from create.
     */
    private MyPictureSelector(Context context) {
        this.context = context;
    }

    public static MyPictureSelector create(Context context) {
        return new MyPictureSelector(context);
    }

    /**
     * Each call builds a new library preview model; settings applied through the returned
     * PreviewModel go to that model.
     */
    public PreviewModel openPreview() {
        return new PreviewModel(context, PictureSelector.create(context).openPreview());
    }

    /**
     * Holds the same context as the outer selector, which start needs to resolve the class name
     * and to launch the screen.
     */
    public static final class PreviewModel {
        private final Context context;
        private final PictureSelectionPreviewModel model;

        private PreviewModel(Context context, PictureSelectionPreviewModel model) {
            this.context = context;
            this.model = model;
        }

        public PreviewModel setImageEngine(ImageEngine engine) {
            model.setImageEngine(engine);
            return this;
        }

        public PreviewModel setVideoPlayerEngine(VideoPlayerEngine engine) {
            model.setVideoPlayerEngine(engine);
            return this;
        }

        public PreviewModel setSelectorUIStyle(PictureSelectorStyle style) {
            model.setSelectorUIStyle(style);
            return this;
        }

        public PreviewModel setLanguage(int language) {
            model.setLanguage(language);
            return this;
        }

        public PreviewModel isAutoVideoPlay(boolean autoPlay) {
            model.isAutoVideoPlay(autoPlay);
            return this;
        }

        public PreviewModel isLoopAutoVideoPlay(boolean loop) {
            model.isLoopAutoVideoPlay(loop);
            return this;
        }

        public PreviewModel isPreviewFullScreenMode(boolean fullScreen) {
            model.isPreviewFullScreenMode(fullScreen);
            return this;
        }

        public PreviewModel isVideoPauseResumePlay(boolean pauseResume) {
            model.isVideoPauseResumePlay(pauseResume);
            return this;
        }

        /**
         * Like every setter here, this passes its argument straight to the library model and
         * returns this for chaining.
         */
        public PreviewModel setExternalPreviewEventListener(OnExternalPreviewEventListener listener) {
            model.setExternalPreviewEventListener(listener);
            return this;
        }

        public PreviewModel setAttachViewLifecycle(IBridgeViewLifecycle lifecycle) {
            model.setAttachViewLifecycle(lifecycle);
            return this;
        }

        public PreviewModel isHidePreviewDownload(boolean hide) {
            model.isHidePreviewDownload(hide);
            return this;
        }

        public PreviewModel setInjectActivityPreviewFragment(OnInjectActivityPreviewListener listener) {
            model.setInjectActivityPreviewFragment(listener);
            return this;
        }

        /** Opens the picture task's result screen at position of list. */
        public void startActivityPreview(int position, boolean isDisplayDelete, ArrayList<LocalMedia> list,
                                         String taskId, boolean isMyTask) {
            start(PICTURE_PREVIEW, position, isDisplayDelete, list, taskId, isMyTask);
        }

        /** Opens the video task's result screen at position of list. */
        public void startVideoActivityPreview(int position, boolean isDisplayDelete, ArrayList<LocalMedia> list,
                                              String taskId, boolean isMyTask) {
            start(VIDEO_PREVIEW, position, isDisplayDelete, list, taskId, isMyTask);
        }

        /**
         * Shared by both start methods; screen is one of the two class-name constants.
         */
        private void start(String screen, int position, boolean isDisplayDelete, ArrayList<LocalMedia> list,
                           String taskId, boolean isMyTask) {
            // A null list skips addSelectedPreviewResult, but the screen is still launched with
            // the given position.
            if (list != null) {
                // The list goes into the process-wide SelectorProviders config rather than into
                // the intent, so its size does not count against the intent's size limit.
                SelectorProviders.getInstance().getSelectorConfig().addSelectedPreviewResult(list);
            }
            // The library's extra keys are written as literal strings; they must match what the
            // receiving screens read. taskId and isMyTask are the app's own extras, and a null
            // taskId is stored as null.
            Intent intent = new Intent().setClassName(context, screen)
                    .putExtra("com.luck.picture.lib.external_preview", true)
                    .putExtra("com.luck.picture.lib.mode_type_source", 2)
                    .putExtra("com.luck.picture.lib.current_preview_position", position)
                    .putExtra("com.luck.picture.lib.external_preview_display_delete", isDisplayDelete)
                    .putExtra("taskId", taskId)
                    .putExtra("isMyTask", isMyTask);
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context. For example, an application context gets the flag, while an Activity
            // launches the screen into its current task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
