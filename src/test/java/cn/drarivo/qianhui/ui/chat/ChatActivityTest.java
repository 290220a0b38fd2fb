package cn.drarivo.qianhui.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.standin.Backend;
import cn.drarivo.qianhui.standin.StandIn;

import com.altemex.cloud.SpeechUtility;
import com.lx.common.ComConfig;
import com.lx.common.module.EventCommon;
import com.lx.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The AI assistant through ChatActivity, against the stand-in's chat config, stream and speech socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatActivityTest {
    private final List<ActivityController<ChatActivity>> opened = new ArrayList<>();
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.get().backend;
        ComConfig.setProxy(true); // as the application: the JVM's proxy settings reach the stand-in
        // as MainApplication.initSpeech
        SpeechUtility.createUtility(RuntimeEnvironment.getApplication());
        SpeechUtility.getUtility().setParameter("asr_app_key", "YOUR_ASR_APP_KEY");
        SpeechUtility.getUtility().setParameter("asr_secret_key", "YOUR_ASR_SECRET_KEY");
        SpeechUtility.setLogLevel(Log.INFO);
    }

    @After
    public void tearDown() {
        for (ActivityController<ChatActivity> c : opened) c.pause().stop().destroy();
    }

    private ChatActivity open() throws InterruptedException {
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class).setup();
        opened.add(c);
        ChatActivity activity = c.get();
        until("the conversation", () -> rows(activity) > 0);
        return activity;
    }

    static void until(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    private static int rows(ChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts the list shows, row by row (the card row shows its welcome text). */
    private static List<String> shown(ChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView message = row.findViewById(R.id.messageTextView);
            TextView welcome = row.findViewById(R.id.textWelcomeText);
            out.add(message != null ? message.getText().toString() : "card:" + welcome.getText());
        }
        return out;
    }

    private static void ask(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.editText)).setText(text);
        activity.findViewById(R.id.sendButton).performClick();
    }

    @Test
    public void conversationIsStreamedStoredAndKept() throws Exception {
        ChatActivity activity = open();
        until("the title", () -> "AI助手".contentEquals(((TextView) activity.findViewById(R.id.text_title)).getText()));
        List<String> first = shown(activity);
        assertEquals(first.toString(), "card:你好，我是AI助手，有什么可以帮你？", first.get(0));
        RecyclerView suggestions = activity.findViewById(R.id.rec_emotion_list);
        assertEquals(3, suggestions.getAdapter().getItemCount());

        ask(activity, "今天天气怎么样");
        until("the stored answer", () -> shown(activity).size() == 3
                && shown(activity).get(2).endsWith("模型为stand-in-chat。"));
        assertEquals("今天天气怎么样", shown(activity).get(1));
        assertTrue(shown(activity).get(2), shown(activity).get(2).startsWith("这是聊天服务的替身（stand-in）"));
        assertEquals("", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        Backend.Seen sent = backend.last("/chat/completions");
        assertEquals("Bearer stand-in-key", sent.header("Authorization"));
        String body = new String(sent.body, "UTF-8");
        assertTrue(body, body.contains("\"stream\":true") && body.contains("\"role\":\"system\"")
                && body.contains("今天天气怎么样"));
        until("the report", () -> backend.last("/chat/report") != null);

        // a suggestion on the card is asked as a message; earlier turns go with it
        EventBus.getDefault().post(new EventCommon(1023, "讲个笑话"));
        until("the second answer", () -> shown(activity).size() == 5
                && shown(activity).get(4).contains("此前的对话有2条消息"));
        assertEquals("讲个笑话", shown(activity).get(3));

        // a new screen shows the stored conversation
        ChatActivity again = open();
        until("the stored rows", () -> rows(again) == 5);
        assertEquals(shown(activity), shown(again));
    }

    @Test
    public void emptyInputIsRefusedAndVoiceFillsTheBox() throws Exception {
        ChatActivity activity = open();
        int before = backend.requests("/chat/completions").size();
        ask(activity, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.requests("/chat/completions").size());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.voiceButton).performClick();
        View panel = activity.findViewById(R.id.layoutSoundRecording);
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView heard = activity.findViewById(R.id.mRecognizerResultText);
        until("a partial result", () -> heard.getText().toString().startsWith("[stand-in]"));
        activity.findViewById(R.id.recordingVoice).performClick();
        EditText input = activity.findViewById(R.id.editText);
        until("the recognised text", () -> input.getText().toString().startsWith("[stand-in]"));
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.voiceButton).performClick();
        activity.findViewById(R.id.textViewCancle).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
