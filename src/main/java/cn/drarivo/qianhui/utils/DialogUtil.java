/*
 * Builds and shows app-wide dialogs through a single static Dialog held in sDialog. Each DialogXxx
 * method inflates a layout, fills its text, wires click listeners to a listener interface and
 * hands the view to showDialog. showDialog creates sDialog if it is absent and swaps in the new
 * content. closeDialog and each dialog's dismiss listener clear sDialog, so the next show builds a
 * fresh Dialog with the given context. Because the dialog is shared, a second show while one is
 * open replaces its content instead of stacking a new window. Links in the payment and login
 * dialogs open WebActivity with agreement pages.
 */
package cn.drarivo.qianhui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.ui.webview.WebActivity;

public class DialogUtil {

    /**
     * The one dialog shared by every show method. It is non-null while a dialog is open and is set
     * back to null on close or dismiss. Window settings and cancel flags set on it persist for as
     * long as it is reused.
     */
    private static Dialog sDialog;

    /**
     * 全局调用关闭弹窗
     */
    public static void closeDialog() {
        // Dismisses and forgets the shared dialog. When none is open it does nothing, so calling
        // it twice has no effect.
        if (null != sDialog) {
            sDialog.dismiss();
            sDialog = null;
        }
    }

    /**
     * Callback for the confirmation dialogs. Every call in this class passes an empty string and
     * code 0, so implementers get no data from those arguments here.
     */
    public interface ConfirmationListener {
        void confirmationYes(String data, int code);

        void confirmationNo(String data, int code);
    }

    /**
     * 全局调用展示弹窗
     */
    public static void showDialog(Context context, View view) {
        // The context is cast to Activity, so an Application or other non-Activity context throws
        // ClassCastException. Nothing is shown when the activity is already finishing.
        if (!((Activity) context).isFinishing()) {
            // An open dialog is reused: its content view is replaced rather than a second dialog
            // being created, so its earlier context, style and settings carry over.
            if (null == sDialog) {
                sDialog = new Dialog(context, R.style.DialogStyleBottom);
            }
            sDialog.setContentView(view);
            // Outside taps do not close it. The back key still can, unless an earlier
            // setCancelable(false) on the reused dialog is still in effect.
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.show();
            // Registered after show, yet it still applies to the later dismiss. It clears the
            // static reference so the next show starts with a new Dialog.
            sDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    sDialog = null;
                }
            });
        }
    }

    /**
     * 全局调用展示弹窗,是否可以退出
     */
    public static void showDialog(Context context, View view, boolean code) {
        // Same flow as the two-argument form, but code sets cancelability: false blocks both
        // back-key and outside-tap cancelling, while true leaves outside taps to the dialog's
        // current setting.
        if (!((Activity) context).isFinishing()) {
            if (null == sDialog) {
                sDialog = new Dialog(context, R.style.DialogStyleBottom);
            }
            sDialog.setContentView(view);
            sDialog.setCancelable(code);
            sDialog.show();
            sDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    sDialog = null;
                }
            });
        }
    }

    /**
     * 显示支付弹窗
     */
    public static void showPayDialog(Context context, View view) {
        // Same reuse and finishing checks as showDialog, plus window layout changes made before
        // show.
        if (!((Activity) context).isFinishing()) {
            if (null == sDialog) {
                sDialog = new Dialog(context, R.style.DialogStyleBottom);
            }
            sDialog.setContentView(view);
            final Window dialogWindow = sDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width and is
            // as tall as its content.
            lp.width = -1;
            lp.height = -2;
            dialogWindow.setAttributes(lp);
            // BOTTOM gravity pins the window to the lower edge of the screen.
            sDialog.getWindow().setGravity(Gravity.BOTTOM);
            sDialog.setCanceledOnTouchOutside(false);
            sDialog.show();
            sDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    sDialog = null;
                }
            });
        }
    }

    /**
     * Sets the view's width to a fraction of the screen width. The view must already have layout
     * params, or getLayoutParams returns null and the assignment throws. Example: a 1080 px screen
     * and radio 0.8 give 864 px.
     */
    private static void setWidth(View view, double radio) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (getScreenWidth(view.getContext()) * radio);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 获取屏幕宽度（px）
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    private static int getScreenWidth(Context context) {
        // Reads the default display's metrics, so the value is the width in pixels for the current
        // orientation.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Height is taken as a fraction of the screen width, not its height: on a 1080 px wide screen,
     * radio 0.5 gives 540 px whatever the screen's height.
     */
    public static void setHight(View view, double radio) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) (getScreenWidth(view.getContext()) * radio);
        view.setLayoutParams(layoutParams);
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest. 10 dp at density 2.75 is 27.5, plus
        // 0.5 is 28.0, which gives 28 px; a plain cast would truncate to 27.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The yes and no cards call the listener first and then close the shared dialog. The layout
     * must contain all four ids used here, or findViewById returns null and the later calls throw.
     */
    public static void DialogTwoBtn(Context context, String title, String detail, final ConfirmationListener confirmationListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_btn, null);
        CardView tv_confirmation_yes = view.findViewById(R.id.tv_confirmation_yes);
        CardView tv_confirmation_no = view.findViewById(R.id.tv_confirmation_no);
        TextView title_text = view.findViewById(R.id.title);
        TextView detail_text = view.findViewById(R.id.detail);
        title_text.setText(title);
        detail_text.setText(detail);
        tv_confirmation_yes.setOnClickListener(v -> {
            confirmationListener.confirmationYes("", 0);
            closeDialog();
        });
        tv_confirmation_no.setOnClickListener(v -> {
            confirmationListener.confirmationNo("", 0);
            closeDialog();
        });
        showDialog(context, view);
    }

    /**
     * Same wiring and callback order as DialogTwoBtn, using the blue two-button layout.
     */
    public static void DialogTwoBtnBlue(Context context, String title, String detail, final ConfirmationListener confirmationListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_btn_blue, null);
        CardView tv_confirmation_yes = view.findViewById(R.id.tv_confirmation_yes);
        CardView tv_confirmation_no = view.findViewById(R.id.tv_confirmation_no);
        TextView title_text = view.findViewById(R.id.title);
        TextView detail_text = view.findViewById(R.id.detail);
        title_text.setText(title);
        detail_text.setText(detail);
        tv_confirmation_yes.setOnClickListener(v -> {
            confirmationListener.confirmationYes("", 0);
            closeDialog();
        });
        tv_confirmation_no.setOnClickListener(v -> {
            confirmationListener.confirmationNo("", 0);
            closeDialog();
        });
        showDialog(context, view);
    }

    /**
     * Only the title text is set. The two text links open the user and payment agreement pages in
     * WebActivity without closing this dialog.
     */
    public static void DialogTwoBtnPay(Context context, String title, String detail, final ConfirmationListener confirmationListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_btn_pay, null);
        CardView tv_confirmation_yes = view.findViewById(R.id.tv_confirmation_yes);
        CardView tv_confirmation_no = view.findViewById(R.id.tv_confirmation_no);
        TextView title_text = view.findViewById(R.id.title);
        TextView detail_text = view.findViewById(R.id.detail);
        TextView tv_privacy = view.findViewById(R.id.tv_privacy);
        TextView tv_payment = view.findViewById(R.id.tv_payment);

        title_text.setText(title);

        tv_privacy.setOnClickListener(v -> {
            WebActivity.start(context, DUrl.APP_AGREE_MENT, "用户协议", true);
        });

        tv_payment.setOnClickListener(v -> {
            WebActivity.start(context, DUrl.APP_PAY_MENT, "付费协议", true);
        });

        tv_confirmation_yes.setOnClickListener(v -> {
            confirmationListener.confirmationYes("", 0);
            closeDialog();
        });
        tv_confirmation_no.setOnClickListener(v -> {
            confirmationListener.confirmationNo("", 0);
            closeDialog();
        });
        showDialog(context, view);
    }

    /**
     * Login consent variant. The agreement and privacy links each launch WebActivity with a fixed
     * title and leave this dialog showing.
     */
    public static void DialogTwoBtnLogin(Context context, String title, String detail, final ConfirmationListener confirmationListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_btn_login, null);
        CardView tv_confirmation_yes = view.findViewById(R.id.tv_confirmation_yes);
        CardView tv_confirmation_no = view.findViewById(R.id.tv_confirmation_no);
        TextView title_text = view.findViewById(R.id.title);
        TextView detail_text = view.findViewById(R.id.detail);
        TextView tv_privacy = view.findViewById(R.id.tv_privacy);
        TextView tv_agreement = view.findViewById(R.id.tv_agreement);

        title_text.setText(title);

        tv_agreement.setOnClickListener(v -> {
            WebActivity.start(context, DUrl.APP_AGREE_MENT, "用户协议", true);
        });
        tv_privacy.setOnClickListener(v -> {
            WebActivity.start(context, DUrl.APP_PRIVACY, "隐私协议", true);
        });

        tv_confirmation_yes.setOnClickListener(v -> {
            confirmationListener.confirmationYes("", 0);
            closeDialog();
        });
        tv_confirmation_no.setOnClickListener(v -> {
            confirmationListener.confirmationNo("", 0);
            closeDialog();
        });
        showDialog(context, view);
    }


    public static void DialogTwoBtnPermission(Context context, String title, String detail, final ConfirmationListener confirmationListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_btn_permission, null);
        CardView tv_confirmation_yes = view.findViewById(R.id.tv_confirmation_yes);
        CardView tv_confirmation_no = view.findViewById(R.id.tv_confirmation_no);
        TextView title_text = view.findViewById(R.id.title);
        TextView detail_text = view.findViewById(R.id.detail);
        title_text.setText(title);
        detail_text.setText(detail);
        // Closing before the callback matters. If the callback shows another dialog, showDialog
        // sees sDialog null and builds a new one. In the variants that call back first, the new
        // content would land in the shared dialog and then be dismissed by closeDialog.
        tv_confirmation_yes.setOnClickListener(v -> {
            closeDialog();
            confirmationListener.confirmationYes("", 0);
        });
        tv_confirmation_no.setOnClickListener(v -> {
            closeDialog();
            confirmationListener.confirmationNo("", 0);
        });
        showDialog(context, view);
    }


    /**
     * 提示*
     */
    public static void DialogTwoBtnSetBtnBlueText(Context context, String title, String detail, String yesMsg, String noMsg, final ConfirmationListener confirmationListener) {
        // Reuses the permission layout and also sets both button labels from yesMsg and noMsg.
        // Like DialogTwoBtn, it calls back before closing.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_btn_permission, null);
        CardView tv_confirmation_yes = view.findViewById(R.id.tv_confirmation_yes);
        CardView tv_confirmation_no = view.findViewById(R.id.tv_confirmation_no);
        TextView title_text = view.findViewById(R.id.title);
        TextView detail_text = view.findViewById(R.id.detail);
        TextView btnYes = view.findViewById(R.id.btnYes);
        TextView btnNo = view.findViewById(R.id.btnNo);
        title_text.setText(title);
        btnYes.setText(yesMsg);
        btnNo.setText(noMsg);
        detail_text.setText(detail);
        tv_confirmation_yes.setOnClickListener(v -> {
            confirmationListener.confirmationYes("", 0);
            closeDialog();
        });
        tv_confirmation_no.setOnClickListener(v -> {
            confirmationListener.confirmationNo("", 0);
            closeDialog();
        });
        showDialog(context, view);
    }

    /**
     * Two-button layout with custom labels, closing before the callback as in
     * DialogTwoBtnPermission.
     */
    public static void DialogTwoBtnSetBtnRedText(Context context, String title, String detail, String yesMsg, String noMsg, final ConfirmationListener confirmationListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_btn, null);
        CardView tv_confirmation_yes = view.findViewById(R.id.tv_confirmation_yes);
        CardView tv_confirmation_no = view.findViewById(R.id.tv_confirmation_no);
        TextView title_text = view.findViewById(R.id.title);
        TextView detail_text = view.findViewById(R.id.detail);
        TextView btnYes = view.findViewById(R.id.btnYes);
        TextView btnNo = view.findViewById(R.id.btnNo);
        title_text.setText(title);
        btnYes.setText(yesMsg);
        btnNo.setText(noMsg);
        detail_text.setText(detail);
        tv_confirmation_yes.setOnClickListener(v -> {
            closeDialog();
            confirmationListener.confirmationYes("", 0);
        });
        tv_confirmation_no.setOnClickListener(v -> {
            closeDialog();
            confirmationListener.confirmationNo("", 0);
        });
        showDialog(context, view);
    }

    /**
     * Action codes passed to shared(). The values 0 to 4 are distinct, so one handler can switch
     * on them.
     */
    public interface SharedListener {
        int SHARE_SAVE = 0;
        int SHARE_WECHAT = 1;
        int SHARE_HD = 2;

        int SHARE_SPEECH = 3;
        int SHARE_COPY = 4;

        void shared(int data);
    }

    /**
     * 音乐分享*
     */
    public static void DialogMusicShared(Context context, String speech, final SharedListener sharedListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.music_share_layout, null);
        View imageSave = view.findViewById(R.id.imageSave);
        View imageWechat = view.findViewById(R.id.imageWechat);
        View ivCloseShare = view.findViewById(R.id.iv_close_share);
        View imageSaveSpeech = view.findViewById(R.id.imageSaveSpeech);
        View imageCopyUrl = view.findViewById(R.id.imageCopyUrl);
        View imageCopyUrl2 = view.findViewById(R.id.imageCopyUrl2);

        View layoutLine2 = view.findViewById(R.id.layoutLine2);

        // An empty speech string hides the save-speech button and the second row and shows the
        // first copy button; a non-empty one does the reverse. speech must not be null, since
        // isEmpty is called on it.
        imageSaveSpeech.setVisibility(speech.isEmpty() ? View.GONE : View.VISIBLE);
        layoutLine2.setVisibility(speech.isEmpty() ? View.GONE : View.VISIBLE);

        imageCopyUrl.setVisibility(speech.isEmpty() ? View.VISIBLE : View.GONE);

        // Each option closes the dialog before reporting, so a handler that opens another dialog
        // gets a fresh one.
        imageSave.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_SAVE);
        });
        imageWechat.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_WECHAT);
        });
        imageSaveSpeech.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_SPEECH);
        });
        imageCopyUrl.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_COPY);
        });
        // Both copy buttons report SHARE_COPY, so the handler cannot tell which one was tapped.
        imageCopyUrl2.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_COPY);
        });
        // The close icon only dismisses the dialog; no code is sent to the listener.
        ivCloseShare.setOnClickListener(v -> closeDialog());
        showDialog(context, view);
    }

    /**
     * 分享*
     */
    public static void DialogShared(Context context, boolean show, final SharedListener sharedListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
        View imageSave = view.findViewById(R.id.imageSave);
        View imageWechat = view.findViewById(R.id.imageWechat);
        View ivCloseShare = view.findViewById(R.id.iv_close_share);
        View imageSaveHD = view.findViewById(R.id.imageSaveHD);

        // The HD save option appears only when show is true. Its click handler is wired either way
        // but cannot be tapped while the button is gone.
        imageSaveHD.setVisibility(show ? View.VISIBLE : View.GONE);

        imageSave.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_SAVE);
        });
        imageWechat.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_WECHAT);
        });
        imageSaveHD.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_HD);
        });
        ivCloseShare.setOnClickListener(v -> closeDialog());
        showDialog(context, view);
    }

    /**
     * 保存视频*
     */
    public static void DialogVideoShared(Context context, final SharedListener sharedListener) {
        // Single-option sheet: only SHARE_SAVE can be reported, and the close icon sends nothing.
        View view = LayoutInflater.from(context).inflate(R.layout.share_video_layout, null);
        View imageSave = view.findViewById(R.id.imageSave);
        View ivCloseShare = view.findViewById(R.id.iv_close_share);
        imageSave.setOnClickListener(v -> {
            closeDialog();
            sharedListener.shared(SharedListener.SHARE_SAVE);
        });
        ivCloseShare.setOnClickListener(v -> closeDialog());
        showDialog(context, view);
    }

    /**
     * Edit codes start at 5, so they do not overlap the share codes 0 to 4 if one handler receives
     * both.
     */
    public interface EditListener {
        int Edit_VIDEO_MORE = 5;
        int Edit_VIDEO_VOICE = 6;
        int Edit_VIDEO_HD = 7;

        void edit(int data);
    }


    /**
     * 多功能编辑*
     */
    public static void DialogVideoEdit(Context context, final EditListener sharedListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_video_layout, null);
        View imageMore = view.findViewById(R.id.imageMore);
        View imageVideoVoice = view.findViewById(R.id.imageVideoVoice);
        View imageVideoHD = view.findViewById(R.id.imageVideoHD);
        View ivCloseShare = view.findViewById(R.id.iv_close_share);
        // Like the share sheets, each edit option closes the dialog first and then passes its
        // code.
        imageMore.setOnClickListener(v -> {
            closeDialog();
            sharedListener.edit(EditListener.Edit_VIDEO_MORE);
        });
        imageVideoVoice.setOnClickListener(v -> {
            closeDialog();
            sharedListener.edit(EditListener.Edit_VIDEO_VOICE);
        });
        imageVideoHD.setOnClickListener(v -> {
            closeDialog();
            sharedListener.edit(EditListener.Edit_VIDEO_HD);
        });
        ivCloseShare.setOnClickListener(v -> closeDialog());
        showDialog(context, view);
    }

    /**
     * Single-button notice: only confirmationYes is ever called. Its button is looked up by
     * image_btn rather than the ids used by the two-button layouts.
     */
    public static void DialogOneBtn(Context context, String title, String detail, final ConfirmationListener confirmationListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_one_btn, null);
        CardView tv_confirmation_yes = view.findViewById(R.id.image_btn);
        TextView title_text = view.findViewById(R.id.title);
        TextView detail_text = view.findViewById(R.id.detail);
        title_text.setText(title);
        detail_text.setText(detail);
        tv_confirmation_yes.setOnClickListener(v -> {
            confirmationListener.confirmationYes("", 0);
            closeDialog();
        });
        showDialog(context, view);
    }
}
