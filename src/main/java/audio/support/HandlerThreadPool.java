package audio.support;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 简单的 HandlerThread 线程池，用于复用后台线程。
 * 如果需要一个 HandlerThread 时，先向池中查找是否有可用的线程。
 * 如果有则返回该线程，否则创建一个新的线程。
 * 不再使用的 HandlerThread 则放入池中等待下次使用。
 * 有专门的清理任务定期移除长时间未使用的线程。
 *
 *
 * <p>设计要点：
 * <ul>
 *   <li>复用 HandlerThread 减少线程创建销毁开销</li>
 *   <li>支持超时自动清理（闲置30秒后可被清理）</li>
 *   <li>线程安全的获取和释放</li>
 * </ul>
 *
 *
 * <p>使用示例：
 * <pre>{@code
 * // 获取或创建 HandlerThread
 * HandlerThread thread = HandlerThreadPool.acquire("mic_loop");
 * // 使用线程...
 * // 释放回池中
 * HandlerThreadPool.release(thread);
 * }</pre>
 */

public class HandlerThreadPool {
    /** 日志标记 / Logger tag */
    public static final String POOL_TAG = "POOL";

    // ==================== 池管理 ====================

    /** 存储所有可用的线程 / Available threads pool */
    public static final List<PooledThread> threads = new ArrayList<>();

    /** 清理任务的消息类型 / Cleanup message type */
    public static final int MSG_CLEANUP = 1;

    /** 用于定期清理的 Handler / Handler for periodic cleanup */
    public static final Handler cleanupHandler = new CleanupHandler();

    /**
     * 获取池中的线程列表（用于清理处理器）。
     * @return 线程列表
     */
    public static List getThreads() {
        return threads;
    }

    /**
     * 调度清理任务，在30秒后执行一次。
     * 清理任务会移除超时的线程。
     */
    public static void scheduleCleanup() {
        // Every call posts another delayed message, so several can be pending. Each run clears
        // them and posts one more only while threads remain.
        cleanupHandler.sendEmptyMessageDelayed(MSG_CLEANUP, 30000);
    }

    /**
     * 从池中获取或创建一个 HandlerThread。
     *
     * <p>工作流程：
     * <ol>
     *   <li>查找池中是否有指定名称的线程</li>
     *   <li>如果有，取出并重用</li>
     *   <li>如果没有，创建新的 HandlerThread 并启动</li>
     * </ol>
     *
     * @param name 线程名称
     * @return 可用的 HandlerThread 实例
     */
    public static HandlerThread acquire(String name) {
        PooledThread pooledThread = null;

        // 从池中查找指定名称的线程
        synchronized (threads) {
            for (PooledThread t : threads) {
                // Lookup is by thread name, and a null name throws here. If several pooled threads
                // share a name, the earliest added is returned.
                if (name.equals(t.thread.getName())) {
                    pooledThread = t;
                    break;
                }
            }
            if (pooledThread != null) {
                // Removal happens under the same lock as the lookup, so two callers never get the
                // same pooled thread.
                threads.remove(pooledThread);
            }
        }

        // 如果池中有，返回池中的线程；否则创建新线程
        HandlerThread ret = null;
        if (pooledThread == null) {
            ret = new HandlerThread(name);
            // A new thread is started before it is returned, so the caller can use getLooper()
            // right away.
            ret.start();
        } else {
            ret = pooledThread.thread;
        }

        return ret;
    }

    /**
     * 将线程释放回池中，并调度清理任务。
     *
     * <p><b>注意：</b>此方法不会停止线程，仅是将其放回池中以供复用。
     *
     * @param thread 要释放的 HandlerThread 实例
     */
    public static void release(HandlerThread thread) {
        synchronized (threads) {
            // There is no duplicate check, so releasing the same thread twice adds two entries.
            threads.add(new PooledThread(thread, 30)); // 30秒超时
        }
        scheduleCleanup(); // 调度清理任务
    }

    /**
     * 池中线程包装类。
     * 封装了 HandlerThread 和其放回池中的时间戳。
     */
    public static class PooledThread {
        /** 线程实例 / Thread instance */
        public HandlerThread thread;

        /** 超时秒数（从放回池中时开始计算） / Timeout in seconds */
        public int timeoutSeconds;

        /** 放回池中的时间戳 / Pooled timestamp */
        public long timestamp = 0;

        public PooledThread(HandlerThread v, int secs) {
            thread = v;
            timeoutSeconds = secs;
            timestamp = SystemClock.elapsedRealtime();  // 记录当前时间
        }

        /**
         * @return true if thread has been idle longer than timeout.
         */
        public boolean isExpired() {
            // elapsedRealtime keeps counting during sleep and ignores wall-clock changes. With 30
            // seconds, a thread expires only after more than 30000 ms idle.
            return (SystemClock.elapsedRealtime() - timestamp) > (timeoutSeconds * 1000);
        }
    }

    public static class CleanupHandler extends Handler {
        public CleanupHandler() {
            // Cleanup runs on the main thread while holding the pool lock, so acquire() and
            // release() wait for it.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLEANUP:
                    synchronized (getThreads()) {
                        if (getThreads().size() > 0) {
                            Iterator itr = getThreads().iterator();
                            PooledThread t;
                            while (itr.hasNext()) {
                                t = (PooledThread) itr.next();
                                if (t.isExpired()) {
                                    // quit() ends the looper and drops its pending messages. A
                                    // thread acquired again before expiry is no longer in the list
                                    // and is not quit here.
                                    t.thread.quit();
                                    itr.remove();
                                }
                            }
                        }

                        if (getThreads().size() > 0) {
                            // Pending cleanup messages are cleared first so one run stays
                            // scheduled. Once the pool is empty, nothing is rescheduled until the
                            // next release().
                            cleanupHandler.removeMessages(MSG_CLEANUP);
                            scheduleCleanup();
                        }
                    }
                    break;
            }
        }
    }
}
