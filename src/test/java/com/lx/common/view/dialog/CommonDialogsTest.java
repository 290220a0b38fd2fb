/*
 * Builds each of the three dialogs in a Robolectric activity, shows it, and drives its views by
 * id. A test clicks a view, lets the main looper run the queued work, and then checks what the
 * callback put in calls and whether the dialog is still showing. CommonDialog lays its buttons out
 * in one row with dividers between them. CommonEtDialog hands the typed text to its callback on
 * OK. CommonBottomDialog lists its options in ll_bt, apart from its cancel entry.
 */
package com.lx.common.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lx.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The three common dialogs shown from a screen: their buttons report what was chosen or typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonDialogsTest {
    private AppCompatActivity activity;
    /**
     * Collects every callback argument in a test: button indexes from the alert and bottom
     * dialogs, typed text from the input dialog. JUnit 4 makes a new test instance per test, so
     * each test starts with an empty list.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity to the resumed state, so the dialogs can be shown on it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void click(android.view.View v) {
        // performClick only runs the listener; idling the main looper then runs whatever the
        // listener posted before the test checks isShowing.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alertDialogReportsTheButtonPressed() {
        // default pair: cancel is 0 and always closes, OK is 1
        CommonDialog dialog = new CommonDialog.Builder(activity).setTitle("温馨提示").setMessage("删除这条记录？")
                .setCallBack((d, position) -> calls.add(position)).create();
        dialog.show();
        LinearLayout buttons = dialog.findViewById(R.id.btn_layout);
        // In the default pair OK is child 2 and reports index 1, so indexes count buttons and skip
        // the dividers.
        assertEquals(3, buttons.getChildCount()); // cancel, divider, OK
        assertEquals("删除这条记录？", ((TextView) dialog.findViewById(R.id.dialog_content_tv)).getText().toString());
        click(buttons.getChildAt(2));
        assertEquals(Arrays.asList(1), calls);
        assertFalse(dialog.isShowing());

        // own buttons report their index; without dismiss-after-click the dialog stays up
        calls.clear();
        // Three own buttons give five children: A at 0, B at 2 and C at 4, so clicking child 2
        // reports index 1.
        CommonDialog own = new CommonDialog.Builder(activity)
                .setBtns(new ArrayList<>(Arrays.asList(new BtnBean("A"), new BtnBean("B", "#999999"), new BtnBean("C"))))
                .setDismissAfterClickBtn(false).setCallBack((d, position) -> calls.add(position)).create();
        own.show();
        LinearLayout row = own.findViewById(R.id.btn_layout);
        assertEquals(5, row.getChildCount()); // 3 buttons, 2 dividers
        click(row.getChildAt(2));
        assertEquals("B", ((TextView) row.getChildAt(2)).getText().toString());
        assertEquals(Arrays.asList(1), calls);
        assertTrue(own.isShowing());
    }

    @Test
    public void inputDialogHandsOverWhatWasTyped() {
        // This callback takes the text as its one argument, so calls::add stores the string
        // itself.
        CommonEtDialog dialog = new CommonEtDialog.Builder(activity).setTitle("改名").setEtHint("昵称")
                .setCallBack(calls::add).create();
        dialog.show();
        ((EditText) dialog.findViewById(R.id.dialog_content_et)).setText("小明");
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(Arrays.asList("小明"), calls);
        assertFalse(dialog.isShowing());

        CommonEtDialog cancelled = new CommonEtDialog.Builder(activity).setCallBack(calls::add).create();
        cancelled.show();
        ((EditText) cancelled.findViewById(R.id.dialog_content_et)).setText("不要");
        // Cancel closes the dialog without calling back, so calls still holds only "小明" and never
        // "不要".
        click(cancelled.findViewById(R.id.tv_cancal));
        assertEquals(1, calls.size());
        assertFalse(cancelled.isShowing());
    }

    @Test
    public void bottomDialogReportsTheOptionPressed() {
        CommonBottomDialog dialog = new CommonBottomDialog.Builder(activity)
                .setBtns(new ArrayList<>(Arrays.asList(new BtnBean("拍照"), new BtnBean("相册"))))
                .setCallBack((d, position) -> calls.add(position)).create();
        dialog.show();
        LinearLayout options = dialog.findViewById(R.id.ll_bt);
        assertEquals(3, options.getChildCount()); // 2 options, 1 divider
        // With two options the column is option, divider, option; child 2 is the second option,
        // index 1, and pressing it also closes the dialog.
        click(options.getChildAt(2));
        assertEquals(Arrays.asList(1), calls);
        assertFalse(dialog.isShowing());

        CommonBottomDialog cancelled = new CommonBottomDialog.Builder(activity)
                .setBtns(new ArrayList<>(Arrays.asList(new BtnBean("拍照")))).setCallBack((d, position) -> calls.add(position)).create();
        cancelled.show();
        // The cancel entry is not in ll_bt; pressing it closes the dialog and adds nothing, so
        // calls keeps the one entry from the first dialog.
        click(cancelled.findViewById(R.id.tv_cancal));
        assertEquals(1, calls.size());
        assertFalse(cancelled.isShowing());
    }
}
