/*
 * Shows chat messages in a RecyclerView and picks one of three row layouts from each message's
 * sender string. Assigning chatMessages replaces the whole list and redraws every row. User and
 * assistant rows show the trimmed message text. "card" rows parse the message text as JSON into a
 * ChatConfigBean, then fill in a name, a welcome text and a nested list of up to three function
 * strings picked at random, which the refresh icon picks again. Tapping a function posts its text
 * on the default EventBus with the ChatFragmentEditStr flag.
 */
package cn.drarivo.qianhui.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.ChatConfigBean
import cn.drarivo.qianhui.ui.chat.model.ChatMessage

import com.google.gson.Gson
import com.lx.common.module.EventCommon

import org.greenrobot.eventbus.EventBus

class ChatAdapter : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    companion object {
        private const val VIEW_TYPE_USER = 0
        private const val VIEW_TYPE_AI = 1
        private const val VIEW_TYPE_CARD = 2  // 卡片消息类型
    }

    /**
     * Any assignment, even of the same list, rebinds every row through notifyDataSetChanged; a
     * null list shows no rows because getItemCount returns 0.
     */
    var chatMessages: List<ChatMessage>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        val message = chatMessages?.get(position)
        // A null or unknown sender falls back to the AI layout, so a sender of "system" is drawn
        // like an assistant reply.
        return when (message?.sender) {
            "user" -> VIEW_TYPE_USER
            "assistant" -> VIEW_TYPE_AI
            "card" -> VIEW_TYPE_CARD
            else -> VIEW_TYPE_AI
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch is reached only if getItemViewType returns a value outside 0 to 2.
        val view = when (viewType) {
            VIEW_TYPE_USER -> inflater.inflate(R.layout.item_chat_message_user, parent, false)
            VIEW_TYPE_AI -> inflater.inflate(R.layout.item_chat_message, parent, false)
            VIEW_TYPE_CARD -> inflater.inflate(R.layout.item_chat_message_card, parent, false)
            else -> throw IllegalArgumentException("Invalid view type")
        }
        return ChatViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val message = chatMessages?.get(position)
        val sender = message?.sender ?: ""
        // Card rows take their content from JSON in the message text instead of showing that text
        // directly.
        if(sender == "card"){
            if (message != null && message.message != null) {
                val json = Gson()
                // Gson throws JsonSyntaxException on malformed JSON, and that exception is not
                // caught here.
                val chatNew = json.fromJson(message.message, ChatConfigBean::class.java)
                holder.itemView.findViewById<TextView>(R.id.textChatName)?.text = chatNew?.chatName
                holder.itemView.findViewById<TextView>(R.id.textWelcomeText)?.text = chatNew?.welcomeText
                val recEmotionList = holder.itemView.findViewById<RecyclerView>(R.id.rec_emotion_list)

                chatNew?.functions?.let { functions ->
                    if (functions.size > 0) {
                        // 随机选择不重复的 functions
                        val randomFunctions = getRandomFunctions(functions, 3)

                        recEmotionList?.adapter = FunctionAdapter(randomFunctions)
                        // The layout manager is created again on every bind, because recycled card
                        // rows get a fresh adapter each time.
                        recEmotionList?.layoutManager = recEmotionList?.context?.let {
                            LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                        }

                        // 设置 refresh 的点击事件
                        holder.itemView.findViewById<ImageView>(R.id.refresh)?.setOnClickListener {
                            val randomFunctions = getRandomFunctions(functions, 3)
                            recEmotionList?.adapter = FunctionAdapter(randomFunctions)
                            recEmotionList?.adapter?.notifyDataSetChanged()
                        }
                    }
                }

            }
        }else {
            // messageTextView is null when the layout lacks that id, so the assignment is then
            // skipped.
            holder.messageTextView?.text = message?.message?.trim()
        }
    }

    override fun onViewAttachedToWindow(holder: ChatViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 先禁用再启用消息文本
        holder.messageTextView?.isEnabled = false
        holder.messageTextView?.isEnabled = true
    }

    // 获取随机且不重复的 functions
    private fun getRandomFunctions(functions: List<String>, count: Int): List<String> {
        // shuffled returns a new list and leaves the input unchanged; take returns fewer than
        // count items when the list is shorter.
        return if (functions.isNotEmpty()) {
            functions.shuffled().take(count)
        } else {
            emptyList()
        }
    }


    override fun getItemCount(): Int {
        // A null list gives zero rows, which keeps getItemViewType and onBindViewHolder from being
        // called.
        return chatMessages?.size ?: 0
    }

    class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById returns null when the inflated layout has no view with that id, so one
         * holder class serves all three layouts.
         */
        var messageTextView: TextView? = itemView.findViewById(R.id.messageTextView)
        var senderTextView: TextView? = itemView.findViewById(R.id.senderTextView)
    }
    /**
     * Holds a fixed list, so every reshuffle builds a new FunctionAdapter instead of changing this
     * one.
     */
    class FunctionAdapter(private val functions: List<String>) : RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_top_list, parent, false)
            return FunctionViewHolder(view)
        }

        override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
            val function = functions[position]
            holder.tvName.text = function
            holder.tvName.setOnClickListener {
                // The text is read from the TextView at click time, and it matches the function
                // string set when the row was bound.
                EventBus.getDefault().post(EventCommon(EventFlag.ChatFragmentEditStr, (holder.tvName.text.toString())))
            }
        }

        override fun getItemCount(): Int {
            return functions.size
        }

        class FunctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
        }
    }

}
