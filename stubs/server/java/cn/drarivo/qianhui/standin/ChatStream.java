package cn.drarivo.qianhui.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the chat completion stream (the model behind it can't be had): it answers a
 * plain reply made from the request, saying that it is a stand-in and what it was asked, as
 * server-sent events {@code data: {"choices":[{"delta":{"content":"…"}}]}} ending with
 * {@code data: [DONE]}. A request without the config's bearer key gets 401.
 */
final class ChatStream {
    static final String KEY = "stand-in-key";
    private static final int PIECE = 6;

    private ChatStream() {
    }

    static MockResponse answer(Backend.Seen s) {
        if (!("Bearer " + KEY).equals(s.header("Authorization"))) {
            return new MockResponse().setResponseCode(401).setBody("{\"error\":\"invalid api key\"}");
        }
        JSONObject req = JSON.parseObject(new String(s.body, StandardCharsets.UTF_8));
        JSONArray messages = req.getJSONArray("messages");
        String asked = messages.getJSONObject(messages.size() - 1).getString("content");
        int turns = messages.size() - 2; // without the system message and the new question
        String reply = "这是聊天服务的替身（stand-in），没有真正的模型。你问的是：“" + asked + "”。"
                + "此前的对话有" + turns + "条消息，模型为" + req.getString("model") + "。";
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < reply.length(); i += PIECE) {
            JSONObject delta = new JSONObject();
            delta.put("content", reply.substring(i, Math.min(reply.length(), i + PIECE)));
            JSONObject choice = new JSONObject();
            choice.put("delta", delta);
            JSONArray choices = new JSONArray();
            choices.add(choice);
            JSONObject event = new JSONObject();
            event.put("choices", choices);
            body.append("data: ").append(event.toJSONString()).append("\n\n");
        }
        body.append("data: [DONE]\n\n");
        return new MockResponse().setHeader("Content-Type", "text/event-stream").setBody(body.toString());
    }
}
