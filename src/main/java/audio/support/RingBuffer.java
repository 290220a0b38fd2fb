package audio.support;

/**
 * 固定容量的字节缓冲区，带一个写指针和一个读指针。
 *
 * <p><b>工作原理：</b>
 * <ul>
 *   <li>数据从数组开头依次写入，写指针（writePos）指向下一个可以写入数据的位置</li>
 *   <li>读指针（readPos）指向下一个可以读取数据的位置</li>
 *   <li>写入时剩余空间不足，会丢弃最旧的数据（优先丢弃已读过的数据），
 *       并把保留的数据移动到数组开头</li>
 *   <li>单次写入的长度超过容量时，写入失败</li>
 * </ul>
 */
public class RingBuffer {
    public byte[] data = null;

    // 写指针：下一个可以写入数据的位置，范围 [0, capacity]
    // 使用 volatile 保证多线程可见性
    public volatile int writePos = 0;

    // 读指针：下一个可以读取数据的位置
    public int readPos = 0;

    // 缓冲区容量（最大可以存储的数据量），在构造后不可修改
    public final int capacity;

    /**
     * 构造缓冲区。
     *
     * @param capacity 缓冲区容量（字节数）
     */
    public RingBuffer(int capacity) {
        this.capacity = capacity;
        data = new byte[capacity];
        readPos = 0;
    }

    public synchronized boolean write(byte[] buff, int len) {
        // len equal to capacity is accepted and discards everything held. A larger len leaves the
        // buffer untouched.
        if (capacity < len) {
            return false;
        }

        // 剩余空间不足，需要移动一部份数据出去
        if ((capacity - writePos) < len) {
            // Example: capacity 10, writePos 9, readPos 6, len 4. Free space is 1, so lrc is 3.
            int lrc = len - (capacity - writePos); //计算出需要移出去的数据大小

            //更改读写指针，丢弃最旧的数据
            writePos = writePos - lrc;
            // readPos <= 0 here means the old readPos was at most lrc, so unread bytes between it
            // and index lrc are lost.
            readPos = readPos - lrc;
            //读指针落在被丢弃的数据中，未读数据也有一部分被丢弃
            if (readPos <= 0) {
                //保留的数据往前移动到数组开头
                System.arraycopy(data, lrc, data, 0, writePos);
                // Everything from old index lrc onward is kept. With capacity 10, writePos 8,
                // readPos 3, len 5, bytes 3..7 move to 0..4.
                readPos = 0;
            } else {
                //只保留未读的数据，并更新剩下数据大小
                int deta = writePos - readPos;
                // All read bytes are dropped, freeing more than needed. In the 9/6/4 example, 3
                // unread bytes move to 0..2 and new data lands at 3..6.
                System.arraycopy(data, readPos + lrc, data, 0, deta);
                readPos = 0;
                writePos = deta;
            }
        }

        // buff must hold at least len bytes. Afterwards 0 <= readPos <= writePos <= capacity.
        System.arraycopy(buff, 0, data, writePos, len);
        writePos += len;

        return true;
    }

    /**
     * 从缓冲区中读取数据。
     *
     * @param buff 目标缓冲区
     * @param len  希望读取的长度
     * @return 实际读取的字节数
     */
    public synchronized int read(byte[] buff, int len) {
        if (isEmpty()) {
            return 0;
        }

        int rlen = writePos - readPos;

        if (rlen > len) {
            rlen = len;
        }

        System.arraycopy(data, readPos, buff, 0, rlen);
        readPos += rlen;

        return rlen;
    }

    public int getReadPos() {
        return readPos;
    }

    public int getWritePos() {
        return writePos;
    }

    /**
     * 检查缓冲区是否为空。
     *
     * <p><b>判断原理：</b>
     * 缓冲区空 = 读指针追上或超过了写指针
     *
     * @return true 如果缓冲区为空；false 如果缓冲区有数据
     */
    public synchronized boolean isEmpty() {
        return writePos - readPos <= 0;
    }

    /**
     * 获取可读数据的字节数。
     *
     * <p><b>计算公式：</b>
     * 可读数据 = 写指针位置 - 读指针位置
     *
     * @return 可读数据的字节数
     */
    public synchronized int getAvailable() {
        return writePos - readPos;
    }


    /**
     * 读取缓冲区中所有可用的数据。
     *
     * @return 包含所有可用数据的字节数组
     */
    public synchronized byte[] readAll() {
        int len = getAvailable();
        byte[] buf = new byte[len];
        read(buf, len);
        return buf;
    }

    /**
     * 获取缓冲区中可读数据的字节数（与 getAvailable() 相同）。
     *
     * @return 可读数据的字节数
     */
    public synchronized int size() {
        return writePos - readPos;
    }

    /**
     * 查看缓冲区指定位置的数据，但不移动读指针。
     *
     * @param offset 起始位置（相对于数组开头的字节数，负数按 0 处理）
     * @param len 希望查看的长度（最多到写指针为止）
     * @return 包含数据的字节数组
     */
    public synchronized byte[] peek(int offset, int len) {
        if (offset < 0) {
            offset = 0;
        }
        // offset is an absolute array index, not relative to readPos, so already-read bytes can be
        // returned. An offset beyond writePos makes toRead negative and the allocation throws.
        int available = writePos - offset;
        int toRead = Math.min(len, available);
        byte[] buf = new byte[toRead];
        System.arraycopy(data, offset, buf, 0, toRead);
        return buf;
    }

    /**
     * 清空缓冲区中的所有数据。
     * 重置读写指针为初始位置。
     */
    public synchronized void clear() {
        readPos = 0;
        // Only the pointers reset; old bytes remain in data, out of read()'s reach.
        writePos = 0;
    }
}
