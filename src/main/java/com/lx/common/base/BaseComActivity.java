/*
 * Wraps each subclass page in a shared top-bar layout: the base layout becomes the content view,
 * the page's own layout is inflated into its content container, and both bindings are kept.
 * mBaseBinding holds the toolbar, title, right-hand actions, top image view and the state-view
 * frame. initBinding does the whole setup in a fixed order. Every setter below only changes views
 * inside mBaseBinding, so none may run before initBinding has assigned it. Status-bar styling goes
 * through ImmersionBar, with the status bar tied to the top view and the font colour switched by
 * the two font methods.
 */
package com.lx.common.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lx.common.R;
import com.lx.common.databinding.ComTopViewLayoutBinding;
import com.lx.common.view.stateviewzb.DefaultStateView;

/**
 *
 * 自定义顶部导航的页面
 */
public abstract class BaseComActivity<M extends BaseModel,T extends ViewDataBinding> extends BaseActivity<M, T> {
    public ComTopViewLayoutBinding mBaseBinding;

    @Override
    protected void initBinding() {
        // The base layout must be set first so contentContainer exists before the page view is
        // added; inflating the page with a null parent means its root's XML layout params are not
        // applied by a parent here.
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.com_top_view_layout);
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null);
        mBaseBinding.contentContainer.addView(view);
        // The page binding is made from the view already placed in contentContainer, so mBinding
        // and the visible page are the same hierarchy.
        mBinding = DataBindingUtil.bind(view);
        // Default back behaviour closes the activity; setLeftListener replaces this listener.
        mBaseBinding.mToolbar.setNavigationOnClickListener(view1 -> finish());
        // Runs after setContentView because the state view is rooted on mBaseBinding.fl.
        initStateView();
        setTopViewColor(R.color.color_23262A);
        // barAlpha(0f) leaves the status bar fully transparent so the top view behind it shows
        // through, and the toolbar is registered to take part in the colour transform.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColorTransform(R.color.transparent)
                .addViewSupportTransformColor(mBaseBinding.mToolbar)
                .barAlpha(0f).init();
        // Dark status-bar text is the default; a page with a dark header would call
        // setTopBarLightFont after this.
        setTopBarDarkFont();
    }

    public void initStateView() {
        mStateView = new DefaultStateView(this);
        mStateView.setRootView(mBaseBinding.fl);
    }

    public void setTopViewColor(@ColorRes int id) {
        // Clears any bitmap left by setTopViewImage, which would otherwise cover the new
        // background colour.
        mBaseBinding.mIv.setImageBitmap(null);
        mBaseBinding.mIv.setBackgroundColor(getResources().getColor(id));
    }

    public void setTopViewImage(@DrawableRes int id) {
        // The fallback colour is painted first so it shows while Glide loads;
        // skipMemoryCache(true) makes each call decode the drawable again instead of reusing a
        // cached bitmap.
        mBaseBinding.mIv.setBackgroundColor(getResources().getColor(R.color.color_23262A));
        Glide.with(this).asBitmap().load(id).skipMemoryCache(true).into(mBaseBinding.mIv);
    }
    public void setTitle(String title) {
        // Both title setters force the toolbar visible, undoing an earlier
        // setTitleVisible(View.GONE).
        mBaseBinding.mToolbar.setVisibility(View.VISIBLE);
        mBaseBinding.mTitle.setText(title);
    }
    public void setTitle(String title, boolean isHaveLine){
        mBaseBinding.mToolbar.setVisibility(View.VISIBLE);
        mBaseBinding.mTitle.setText(title);
        mBaseBinding.vLine.setVisibility(isHaveLine?View.VISIBLE:View.GONE);
    }

    public void setTopViewVisible(int v){
        mBaseBinding.topView.setVisibility(v);
    }
    public void setTitleVisible(int visibility) {
        mBaseBinding.mToolbar.setVisibility(visibility);
    }

    @Override
    public void setTitleColor(int titleColor) {
        // Takes a colour value, not a resource id, unlike setRightTitleColor, which resolves a
        // resource id.
        mBaseBinding.mToolbar.setBackgroundColor(titleColor);
    }
    public void setRightTitle(String str) {
        mBaseBinding.mTvRight.setVisibility(View.VISIBLE);
        mBaseBinding.mTvRight.setText(str);
    }

    public void setRightTitleVisibility(int visibility) {
        mBaseBinding.mTvRight.setVisibility(visibility);
    }

    public void setRightTitleColor(int titleColor) {
        mBaseBinding.mTvRight.setTextColor(getResources().getColor(titleColor));
    }

    protected void setIvRightImg(int imgId, View.OnClickListener onClickListener) {
        mBaseBinding.mIvRight.setVisibility(View.VISIBLE);
        mBaseBinding.mIvRight.setImageResource(imgId);
        mBaseBinding.mIvRight.setOnClickListener(onClickListener);
    }

    protected void setIvRightImgVisible(int v) {
        mBaseBinding.mIvRight.setVisibility(v);
    }

    public void setTopBarDarkFont() {//状态栏字体改为黑色的图标和文字
        // Where dark status-bar text is unsupported, the float overload is used so the bar is
        // tinted with a 0.2 alpha instead.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
    }

    public void setmToolbarNull() {
        // Only the icon is removed; the navigation click listener stays set.
        mBaseBinding.mToolbar.setNavigationIcon(null);
    }

    public void setTopBarLightFont() {//状态栏字体改为白色的图标和文字
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        } else
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
    }

    protected void setLlRight(String name, View.OnClickListener onClickListener) {
        mBaseBinding.llRight.setVisibility(View.VISIBLE);
        mBaseBinding.tvLlRight.setText(name);
        // A null listener is swapped for a no-op, so the row still takes clicks instead of passing
        // them through.
        if (onClickListener == null) mBaseBinding.llRight.setOnClickListener(v -> {
        });
        else mBaseBinding.llRight.setOnClickListener(onClickListener);
    }

    public void setLeftListener(View.OnClickListener onClickListener) {
        mBaseBinding.mToolbar.setNavigationOnClickListener(onClickListener);
    }

    public void setRightListener(View.OnClickListener onClickListener) {
        mBaseBinding.mTvRight.setOnClickListener(onClickListener);
    }

    @Override
    protected int getStyleId() {
        return R.style.BaseAPPTheme;
    }
}
