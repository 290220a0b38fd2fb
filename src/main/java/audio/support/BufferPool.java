package audio.support;

import java.util.ArrayList;

/**
 * 简单的全局缓冲池，用于复用音频数据缓冲区，减少 GC 开销。
 *
 * <p>设计要点：
 * <ul>
 *   <li>单例模式，全局共享</li>
 *   <li>复用指定大小的数据缓冲区</li>
 *   <li>线程安全（synchronized）</li>
 *   <li>限制池大小</li>
 * </ul>
 */
public class BufferPool {
    public static BufferPool instance;
    public final int BUFFER_SIZE = 3200;
    public static final ArrayList<byte[]> pool = new ArrayList<>();
    public static final int MAX_POOL_SIZE = 40;

    public synchronized static BufferPool getInstance() {
        if (instance == null) {
            instance = new BufferPool();
        }
        return instance;
    }

    /**
     * Get a buffer from the pool or create new one if pool is empty.
     */
    public synchronized byte[] obtain() {
        if (!pool.isEmpty()) {
            // Buffers come back in the order they were recycled, and their old contents are not
            // cleared.
            return pool.remove(0);
        }

        return new byte[BUFFER_SIZE];
    }

    /**
     * Return a buffer to the pool for reuse.
     */
    public synchronized void recycle(byte[] buf) {
        // Only 3200-byte arrays are kept; any other size, or null, is ignored.
        if (buf == null || buf.length != BUFFER_SIZE) {
            return;
        }

        // Beyond 40 pooled buffers, extra ones are left to the garbage collector.
        if (pool.size() < MAX_POOL_SIZE) {
            pool.add(buf);
        }
    }

    public int getBufferSize() {
        return BUFFER_SIZE;
    }
}
