/*
 * Puts a RefreshHeader and a RefreshFooter into a SmartRefreshLayout around an empty RecyclerView,
 * shows it as the activity's content, and advances the main looper by fixed times so the layout's
 * animations can run. The header's first child is an ImageView whose AnimationDrawable has to run
 * during a refresh and stop once the refresh finishes. The footer's first child has to turn
 * invisible once the layout reports no more data.
 */
package com.lx.common.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The app's refresh header and footer in a SmartRefreshLayout: the frames run while it loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshHeaderTest {

    /**
     * Reads the animation from the header's first child; the casts fail if that child stops being
     * an ImageView holding an AnimationDrawable.
     */
    private static AnimationDrawable frames(RefreshHeader header) {
        return (AnimationDrawable) ((ImageView) header.getChildAt(0)).getDrawable();
    }

    @Test
    public void framesRunWhileRefreshingAndFooterHidesWithNoMoreData() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        // setSpinnerStyle returns the header itself, so it can be built and styled in one
        // expression.
        RefreshHeader header = new RefreshHeader(activity).setSpinnerStyle(SpinnerStyle.Translate);
        RefreshFooter footer = new RefreshFooter(activity).setSpinnerStyle(SpinnerStyle.Translate);
        layout.setRefreshHeader(header);
        layout.setRefreshFooter(footer);
        layout.addView(new RecyclerView(activity));
        activity.setContentView(layout);
        assertEquals(24, frames(header).getNumberOfFrames());
        assertEquals(SpinnerStyle.Translate, header.getSpinnerStyle());

        layout.autoRefresh();
        // One second gives autoRefresh's delayed start time to reach the refreshing state; after
        // finishRefresh the closing is given two seconds before the frames must have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(frames(header).isRunning());
        layout.finishRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(frames(header).isRunning());

        // The footer's child turns INVISIBLE rather than GONE, so it still takes its space in the
        // layout.
        layout.finishLoadMoreWithNoMoreData();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, footer.getChildAt(0).getVisibility());
    }
}
