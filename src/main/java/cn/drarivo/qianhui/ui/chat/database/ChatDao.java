/*
 * Room queries on chat_messages. getMessages returns rows in id order, one page at a time, as
 * LiveData that Room refreshes after the table changes. Rows can be removed all at once, by age or
 * by id.
 */
package cn.drarivo.qianhui.ui.chat.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import cn.drarivo.qianhui.ui.chat.model.ChatMessage;

import java.util.List;

@Dao
public interface ChatDao {

    @Query("SELECT * FROM chat_messages ORDER BY id ASC LIMIT :limit OFFSET :offset")
    LiveData<List<ChatMessage>> getMessages(int offset, int limit);

    @Insert
    void insert(ChatMessage chatMessage);

    @Query("DELETE FROM chat_messages")
    void deleteAll();

    /** Ids start again at 1 after the chat is cleared. */
    @Query("DELETE FROM sqlite_sequence WHERE name = 'chat_messages'")
    void resetAutoIncrement();

    /**
     * Removes only rows whose timestamp is strictly earlier than time.
     */
    @Query("DELETE FROM chat_messages WHERE timestamp < :time")
    void deleteOldMessages(long time);

    @Query("DELETE FROM chat_messages WHERE id = :id")
    void deleteById(int id);
}
