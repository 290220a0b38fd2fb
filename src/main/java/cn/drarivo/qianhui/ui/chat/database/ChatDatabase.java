/*
 * Room database holding ChatMessage rows, at version 1 with no migrations. getDatabase builds it
 * lazily with double-checked locking on the volatile INSTANCE, so every caller shares one
 * instance.
 */
package cn.drarivo.qianhui.ui.chat.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.drarivo.qianhui.ui.chat.model.ChatMessage;

@Database(entities = {ChatMessage.class}, version = 1, exportSchema = false)
public abstract class ChatDatabase extends RoomDatabase {

    private static volatile ChatDatabase INSTANCE;

    public abstract ChatDao chatDao();

    public static ChatDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (ChatDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the shared instance holds no activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ChatDatabase.class, "chat_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
