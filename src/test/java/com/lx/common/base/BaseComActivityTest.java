/*
 * Exercises BaseComActivity through Screen, a minimal subclass that Robolectric builds. The frame
 * holds the toolbar and title in mBaseBinding, places the page's own binding inside
 * contentContainer, and shows loading, empty and net-error state pages one at a time over it.
 * Other tests check the order in which view model posts reach setView, the loading dialog, and
 * that the toolbar's back button or an EventCommon on the default EventBus finishes the screen.
 */
package com.lx.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lx.common.R;
import com.lx.common.databinding.ComTopFragmentLayoutBinding;
import com.lx.common.module.EventCommon;
import com.lx.common.view.stateviewzb.StateCodes;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A screen on the common frame: toolbar, its page in the content container, the state pages over it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseComActivityTest {

    /** A page whose own layout is the (binding) fragment frame; it logs what its model posts. */
    public static class Screen extends BaseComActivity<BaseModel, ComTopFragmentLayoutBinding> {
        /**
         * Each entry is "type:data" in arrival order.
         */
        final List<String> views = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.com_top_fragment_layout;
        }

        @Override
        protected void initParams() {
            // Registers BaseModel as the view model class; tests later post through mViewModel.
            VMProviders(BaseModel.class);
        }

        @Override
        public void setView(int type, Object data) {
            // Overridden only to record each post.
            views.add(type + ":" + data);
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void frameShowsTitlePageAndStatePages() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.setTitle("我的作品");
        assertEquals(View.VISIBLE, screen.mBaseBinding.mToolbar.getVisibility());
        assertEquals("我的作品", screen.mBaseBinding.mTitle.getText().toString());
        View page = screen.mBinding.getRoot();
        // The page root must be a direct child of contentContainer.
        assertEquals(screen.mBaseBinding.contentContainer, page.getParent());

        screen.showLoading("正在生成");
        View loading = screen.getStateViewByCode(StateCodes.LOADING);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("正在生成", text(loading, R.id.loading_text));
        // While a state page shows, the content is hidden.
        assertEquals(View.GONE, screen.mBaseBinding.contentContainer.getVisibility());

        screen.showEmpty("还没有作品");
        View empty = screen.getStateViewByCode(StateCodes.DATA_EMPTY);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Showing one state page hides the one before it.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("还没有作品", text(empty, R.id.tv_view_no_data));
        // The resource-id overload fills the same text view.
        screen.showEmpty(R.string.app_name);
        assertEquals(screen.getString(R.string.app_name), text(empty, R.id.tv_view_no_data));

        screen.showNetError();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, screen.getStateViewByCode(StateCodes.NET_ERROR).getVisibility());

        screen.showContent();
        assertEquals(View.VISIBLE, screen.mBaseBinding.contentContainer.getVisibility());
        assertEquals(View.GONE, screen.getStateViewByCode(StateCodes.NET_ERROR).getVisibility());
        ViewGroup fl = screen.mBaseBinding.fl;
        assertEquals(4, fl.getChildCount()); // the page's container and three state pages, each made once
    }

    @Test
    public void modelResultsReachTheScreenInOrderAndLoadingDialogFollowsTheModel() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.mViewModel.postValueMore(1, "a");
        screen.mViewModel.postValueMore(2, "b");   // queued until the screen has taken "a"
        screen.mViewModel.postValue(3, "c");
        // Runs the posts queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The postValue result arrives before the queued postValueMore.
        assertEquals(Arrays.asList("1:a", "3:c", "2:b"), screen.views);

        screen.startLoading("生成中");
        // The dialog that startLoading just opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("生成中", ((TextView) loading.findViewById(R.id.show_message)).getText().toString());
        screen.endLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void backArrowAndCloseAllEventFinishTheScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.setTitle("设置");
        ViewGroup toolbar = screen.mBaseBinding.mToolbar;
        // The back arrow has no binding field, so every ImageButton child of the toolbar is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(screen.isFinishing());

        Screen other = Robolectric.buildActivity(Screen.class).setup().get();
        // Flag 111 reaches this screen through the default bus and finishes it too.
        EventBus.getDefault().post(new EventCommon(111));
        assertTrue(other.isFinishing());
    }
}
