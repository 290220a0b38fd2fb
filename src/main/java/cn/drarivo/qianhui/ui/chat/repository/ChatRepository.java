/*
 * Wraps the chat message DAO so callers share one LiveData list and do writes off the calling
 * thread. Inserts run in a one-off AsyncTask and deletes run on a static pool of four threads, so
 * no order is kept between an insert and a later delete.
 */
package cn.drarivo.qianhui.ui.chat.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import cn.drarivo.qianhui.ui.chat.database.ChatDao;
import cn.drarivo.qianhui.ui.chat.database.ChatDatabase;
import cn.drarivo.qianhui.ui.chat.model.ChatMessage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatRepository {

    private ChatDao chatDao;
    private LiveData<List<ChatMessage>> allMessages;

    /**
     * Static, so every repository instance shares these four threads, and deletes from different
     * instances can run at the same time.
     */
    private static final ExecutorService executorService = Executors.newFixedThreadPool(4); // 自定义线程池

    public ChatRepository(ChatDatabase db) {
        chatDao = db.chatDao();
        allMessages = chatDao.getMessages(0, 20000);
    }

    public LiveData<List<ChatMessage>> getAllMessages() {
        return allMessages;
    }

    public void insert(ChatMessage chatMessage) {
        new InsertAsyncTask(chatDao).execute(chatMessage);
    }

    public void deleteAllDate() {
        // Both steps run in one task, so the counter reset always comes after the delete.
        executorService.execute(() -> {
            chatDao.deleteAll();
            chatDao.resetAutoIncrement();
        });
    }

    public void deleteOldMessages() {
        // The (long) cast makes the whole product a long. 30×24×60×60×1000 is 2,592,000,000, which
        // would overflow an int.
        long thirtyDaysAgo = System.currentTimeMillis() - (long) 30 * 24 * 60 * 60 * 1000;
        executorService.execute(() -> chatDao.deleteOldMessages(thirtyDaysAgo));
    }

    public void deleteById(int id) {
        executorService.execute(() -> chatDao.deleteById(id));
    }

    private static class InsertAsyncTask extends AsyncTask<ChatMessage, Void, Void> {
        private ChatDao asyncTaskDao;

        InsertAsyncTask(ChatDao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final ChatMessage... params) {
            // Only the first message is inserted, and any extra arguments are ignored.
            asyncTaskDao.insert(params[0]);
            return null;
        }
    }
}
