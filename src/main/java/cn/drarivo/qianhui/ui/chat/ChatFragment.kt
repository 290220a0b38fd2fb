/*
 * The conversation is held in two parts. stored is the latest list from the view model's LiveData
 * plus turns appended here. streaming is the answer still arriving, and showMessages always draws
 * stored followed by streaming. A send builds a role/content message array (system prompt, earlier
 * user and assistant turns, then the new question), stores the question and streams the reply
 * through SseManager. The listener's callbacks are moved to the main thread by onUi. A non-null
 * streaming blocks sending and clearing until finishAnswer or a failure resets it.
 */
package cn.drarivo.qianhui.ui.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.DUrl
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.ChatConfigBean
import cn.drarivo.qianhui.databinding.FragmentChatBinding
import cn.drarivo.qianhui.ui.chat.adapter.ChatAdapter
import cn.drarivo.qianhui.ui.chat.model.ChatMessage
import cn.drarivo.qianhui.ui.chat.model.SseManager
import cn.drarivo.qianhui.ui.chat.viewmodel.ChatViewModel
import com.altemex.cloud.RecognizerListener
import com.altemex.cloud.SpeechRecognizer
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import okhttp3.Headers
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

/**
 * The AI assistant: the welcome card from /chat/config, the stored conversation, answers streamed
 * in from the chat completion URL, and voice input through the speech recognizer.
 */
class ChatFragment : BaseComFragment<ChatViewModel, FragmentChatBinding>() {

    private val adapter = ChatAdapter()
    private val sseManager = SseManager()
    private var recognizer: SpeechRecognizer? = null
    private var config: ChatConfigBean? = null
    private var configJson: String? = null
    private var stored: List<ChatMessage>? = null
    /**
     * Stops addCardIfEmpty from inserting a second card while the list is still empty, before the
     * database has echoed the first insert back.
     */
    private var cardAsked = false

    /** The answer while it streams in; stored once the stream ends. */
    private var streaming: ChatMessage? = null
    /**
     * Holds the last question sent, so finishAnswer can report it together with its answer.
     */
    private var question = ""

    override fun getLayoutId(): Int = R.layout.fragment_chat

    companion object {
        /**
         * Each read of instance builds a new fragment.
         */
        val instance: ChatFragment
            get() = ChatFragment()
    }

    override fun initParams() {
        VMProviders(ChatViewModel::class.java)
        showContent()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        mBinding?.recyclerView?.adapter = adapter
        mBinding?.imageBack?.setOnClickListener { activity?.finish() }
        mBinding?.imageClear?.setOnClickListener {
            // Clearing is ignored while an answer streams in. Resetting cardAsked lets the emptied
            // list get a fresh welcome card.
            if (streaming != null) return@setOnClickListener
            mViewModel?.deleteAll()
            cardAsked = false
        }
        mBinding?.sendButton?.setOnClickListener { send(mBinding?.editText?.text.toString()) }
        mBinding?.voiceButton?.setOnClickListener { askMicrophone() }
        mBinding?.recordingVoice?.setOnClickListener { recognizer?.stopListening() }
        mBinding?.textViewCancle?.setOnClickListener { closeRecording() }
        mBinding?.recordingClose?.setOnClickListener { closeRecording() }
        // The empty listener consumes taps on the recording overlay, so they don't reach the views
        // beneath it.
        mBinding?.layoutSoundRecording?.setOnClickListener { }
        mViewModel?.deleteOldMessages()
        // Each emission replaces stored entirely, including turns that keep appended locally.
        mViewModel?.allMessages?.observe(viewLifecycleOwner) { list ->
            stored = list
            showMessages()
            addCardIfEmpty()
        }
        // The result comes back through setView as FLAG_GET_INFO_SUCC or FLAG_GET_INFO_FAIL.
        mViewModel?.getChatInfo()
    }

    override fun setView(type: Int, data: Any?) {
        when (type) {
            ChatViewModel.FLAG_GET_INFO_SUCC -> {
                // The raw JSON is kept because the welcome card stores it as its message text.
                configJson = data.toString()
                config = JsonUtil.toBean(configJson, ChatConfigBean::class.java)
                mBinding?.textTitle?.text = config?.chatName
                // The card needs both stored and configJson, so whichever of the list and the
                // config arrives second inserts it.
                addCardIfEmpty()
            }
            ChatViewModel.FLAG_GET_INFO_FAIL -> ToastUtils.showToast(mContext, data.toString())
        }
    }

    /** A new or cleared conversation opens with the welcome card. */
    private fun addCardIfEmpty() {
        val list = stored ?: return
        val json = configJson ?: return
        // For example, if the list comes back empty and the config is present, one card is
        // inserted and cardAsked turns true. The list stays empty until the insert echoes back,
        // and that echo adds nothing more.
        if (list.isEmpty() && !cardAsked) {
            cardAsked = true
            mViewModel?.insert(ChatMessage("card", json, System.currentTimeMillis()))
        }
    }

    private fun showMessages() {
        // Works on a copy, so adding the streaming row never changes stored.
        val rows = ArrayList(stored ?: emptyList())
        streaming?.let { rows.add(it) }
        adapter.chatMessages = rows
        if (rows.isNotEmpty()) mBinding?.recyclerView?.scrollToPosition(rows.size - 1)
    }

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        // Text posted on the event bus from elsewhere is sent as if it had been typed here.
        if (event?.flag == EventFlag.ChatFragmentEditStr) send(event.str ?: "")
    }

    private fun send(input: String) {
        // Input that is empty or only whitespace is rejected with a toast.
        val text = input.trim()
        if (text.isEmpty()) {
            ToastUtils.showToast(mContext, "请输入内容")
            return
        }
        if (streaming != null) {
            ToastUtils.showToast(mContext, "正在回答中，请稍候")
            return
        }
        val cfg = config
        if (cfg == null) {
            // Without config there is no model or key, so the config is fetched again for a later
            // try.
            mViewModel?.getChatInfo()
            ToastUtils.showToast(mContext, "获取数据失败，请稍后重试")
            return
        }
        val messages = JSONArray()
        messages.put(JSONObject().put("role", "system").put("content", cfg.systemMessage ?: ""))
        // Card rows are left out. Earlier turns are sent in stored order.
        stored?.filter { it.sender == "user" || it.sender == "assistant" }?.forEach {
            messages.put(JSONObject().put("role", it.sender).put("content", it.message ?: ""))
        }
        messages.put(JSONObject().put("role", "user").put("content", text))
        // With stream set to true the reply comes as server-sent events, each carrying a piece of
        // the text.
        val body = JSONObject().put("model", cfg.modelCode).put("messages", messages).put("stream", true)

        question = text
        // The question is kept before the request starts, so it shows at once and is part of the
        // history for the next send.
        keep(ChatMessage("user", text, System.currentTimeMillis()))
        mBinding?.editText?.setText("")
        // The empty placeholder is drawn as the answer row and also acts as the busy flag.
        streaming = ChatMessage("assistant", "", System.currentTimeMillis())
        mBinding?.sendButton?.setImageResource(R.mipmap.icon_chat_send_stop)
        showMessages()
        // If there is no key, an empty bearer token is sent.
        val headers = Headers.Builder().add("Authorization", "Bearer " + (cfg.apiKey?.key ?: "")).build()
        sseManager.startListening(headers, DUrl.AI_CHAT_COMPLETIONS, body.toString(), object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                // The literal [DONE] ends the answer. onClosed may call finishAnswer afterwards,
                // and that second call does nothing because streaming is already null.
                if (data.trim() == "[DONE]") {
                    onUi { finishAnswer() }
                    return
                }
                // The text of each chunk is read from choices[0].delta.content. A missing path or
                // data that isn't JSON gives an empty piece, so nothing is appended.
                val piece = try {
                    JSONObject(data).optJSONArray("choices")?.optJSONObject(0)
                        ?.optJSONObject("delta")?.optString("content", "") ?: ""
                } catch (e: Exception) {
                    ""
                }
                onUi {
                    streaming?.let { it.message = it.message + piece }
                    showMessages()
                }
            }

            override fun onClosed(eventSource: EventSource) {
                onUi { finishAnswer() }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                onUi {
                    val answer = streaming
                    // If the stream fails before any text arrives, the placeholder is dropped with
                    // a toast. If it fails after some text, the partial answer is kept as
                    // finished.
                    if (answer != null && answer.message.isNullOrEmpty()) {
                        streaming = null
                        ToastUtils.showToast(mContext, "网络异常，请稍后重试")
                        restoreSend()
                        showMessages()
                    } else {
                        finishAnswer()
                    }
                }
            }
        })
    }

    private fun finishAnswer() {
        // Returning on null makes repeated calls harmless, for example after [DONE] followed by
        // onClosed.
        val answer = streaming ?: return
        streaming = null
        // The timestamp is moved to the finish time, so the stored answer is not dated by when its
        // placeholder was created.
        answer.timestamp = System.currentTimeMillis()
        keep(answer)
        restoreSend()
        mViewModel?.postChatReport(mapOf<String, Any>(
            "question" to question, "answer" to (answer.message ?: ""), "model" to (config?.modelCode ?: "")))
    }

    /** Stores a turn; it counts as part of the conversation at once, before the database's list comes back. */
    private fun keep(message: ChatMessage) {
        // Appending here means a send made before the database's list returns still includes this
        // turn in its history.
        stored = (stored ?: emptyList()) + message
        mViewModel?.insert(message)
    }

    private fun restoreSend() {
        mBinding?.sendButton?.setImageResource(R.mipmap.icon_chat_send)
    }

    private fun onUi(action: () -> Unit) {
        // Callbacks that arrive after the view is gone or the fragment is detached are dropped.
        activity?.runOnUiThread { if (mBinding != null && isAdded) action() }
    }

    private fun askMicrophone() {
        XXPermissions.with(this)
            .permission(Permission.RECORD_AUDIO)
            .interceptor(object : OnPermissionInterceptor {})
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant does not start recording.
                    if (allGranted) startRecording()
                }
            })
    }

    private fun startRecording() {
        // The recognizer is created on first use and then reused.
        val speech = recognizer ?: SpeechRecognizer().also { recognizer = it }
        mBinding?.mRecognizerResultText?.text = ""
        mBinding?.mStatusTextView?.text = "正在聆听，点击结束"
        // Sets the bars to their dim state before any volume arrives.
        showVolume(0)
        mBinding?.layoutSoundRecording?.visibility = View.VISIBLE
        val started = speech.startListening(object : RecognizerListener {
            override fun onResult(resultString: String?, isLast: Boolean) {
                onUi {
                    mBinding?.mRecognizerResultText?.text = resultString
                    // Only the final result fills the input box and closes the overlay; sending
                    // still needs a tap.
                    if (isLast) {
                        val text = resultString ?: ""
                        mBinding?.editText?.setText(text)
                        mBinding?.editText?.setSelection(text.length)
                        mBinding?.layoutSoundRecording?.visibility = View.GONE
                    }
                }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                onUi {
                    mBinding?.mStatusTextView?.text = "识别失败：$errorMessage"
                    ToastUtils.showToast(mContext, "识别失败：$errorMessage")
                }
            }

            override fun onEvent(event: Int) {}

            override fun onVolumeChanged(decibel: Int, pcmByte: ByteArray?, pcmLenght: Int) {
                onUi { showVolume(decibel) }
            }
        })
        // If the recognizer fails to start, the overlay stays open and shows the retry message.
        if (!started) mBinding?.mStatusTextView?.text = "识别启动失败，请重试"
    }

    /** Lights as many of the twenty bars as the volume (0-100) reaches. */
    private fun showVolume(volume: Int) {
        val bars = listOf(mBinding?.view1, mBinding?.view2, mBinding?.view3, mBinding?.view4, mBinding?.view5,
            mBinding?.view6, mBinding?.view7, mBinding?.view8, mBinding?.view9, mBinding?.view10,
            mBinding?.view11, mBinding?.view12, mBinding?.view13, mBinding?.view14, mBinding?.view15,
            mBinding?.view16, mBinding?.view17, mBinding?.view18, mBinding?.view19, mBinding?.view20)
        // This is a ceiling division, so any sound lights at least one bar. Volume 0 lights none,
        // 1 lights (20+99)/100 = 1, 50 lights 10, and 100 lights all 20.
        val lit = (volume.coerceIn(0, 100) * bars.size + 99) / 100
        bars.forEachIndexed { i, bar -> bar?.alpha = if (i < lit) 1f else 0.3f }
    }

    private fun closeRecording() {
        recognizer?.cancel()
        mBinding?.layoutSoundRecording?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Stops the stream and the recognizer, so no callback arrives for a view that has been
        // destroyed.
        sseManager.stopListening()
        recognizer?.cancel()
        super.onDestroyView()
    }
}
