/*
 * Room entity for the chat_messages table. message and timestamp are mutable because the chat
 * screen appends streamed text to an answer and re-dates it when the answer finishes.
 */
package cn.drarivo.qianhui.ui.chat.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored chat row: sender is "user", "assistant" or "card" (the welcome card, its config as JSON). */
@Entity(tableName = "chat_messages")
public class ChatMessage {

    /**
     * With autoGenerate on an int key, 0 counts as unset. Objects built through the constructor
     * keep id 0, and the table assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String sender;
    private String message;
    private long timestamp;

    /**
     * Room can build rows through this constructor, since its parameter names match the fields.
     */
    public ChatMessage(String sender, String message, long timestamp) {
        this.sender = sender;
        this.message = message;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
