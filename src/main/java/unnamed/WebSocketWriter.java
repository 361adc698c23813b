/*
 * Builds masked client WebSocket frames and queues them for a writer thread named after the given
 * index; the thread is created here but not started. Once closed is set, send accepts a single
 * close frame with opcode 8 and rejects everything else.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public final class WebSocketWriter {
    public WritableByteChannel channel;
    public boolean closeSent;
    public volatile boolean closed = false;
    public final SocketClient owner;
    public final Random random;
    public final LinkedBlockingQueue<ByteBuffer> queue;
    public final Thread thread;

    public WebSocketWriter(SocketClient socketClient, int i) {
        this.owner = socketClient;
        this.random = new Random();
        this.closeSent = false;
        this.thread = SocketClient.threadFactory.newThread(new RefreshRunnable(this, 28));
        SocketClient.threadInitializer.getClass();
        Thread thread = this.thread;
        thread.setName("TubeSockWriter-" + i);
        this.queue = new LinkedBlockingQueue<>();
    }

    public final ByteBuffer buildFrame(byte b, byte[] bArr) {
        int i;
        int length = bArr.length;
        // Header size is 2 bytes plus the 4-byte mask key plus the extended length: no extra bytes
        // below 126, 2 bytes up to 65535, and 8 otherwise. A 200-byte payload gives 8 header bytes
        // and a 208-byte buffer.
        if (length < 126) {
            i = 6;
        } else if (length <= 65535) {
            i = 8;
        } else {
            i = 14;
        }
        ByteBuffer allocate = ByteBuffer.allocate(bArr.length + i);
        // OR-ing in 0x80 sets the final-fragment bit. The length bytes also carry the mask bit, so
        // 126 and 127 are written as -2 and -1.
        allocate.put((byte) (b | Byte.MIN_VALUE));
        if (length < 126) {
            allocate.put((byte) (length | 128));
        } else if (length <= 65535) {
            allocate.put((byte) -2);
            allocate.putShort((short) bArr.length);
        } else {
            allocate.put((byte) -1);
            allocate.putInt(0);
            allocate.putInt(bArr.length);
        }
        // the payload is masked with a random 4-byte key
        byte[] bArr2 = new byte[4];
        this.random.nextBytes(bArr2);
        allocate.put(bArr2);
        for (int i2 = 0; i2 < bArr.length; i2++) {
            allocate.put((byte) (bArr[i2] ^ bArr2[i2 % 4]));
        }
        ((Buffer) allocate).flip();
        return allocate;
    }

    public final synchronized void send(byte b, byte[] bArr) {
        ByteBuffer buildFrame = buildFrame(b, bArr);
        // Opcode 8 is let through once after closing, and closeSent then blocks a second close
        // frame.
        if (!this.closed || (!this.closeSent && b == 8)) {
            if (b == 8) {
                this.closeSent = true;
            }
            this.queue.add(buildFrame);
        } else {
            throw new WriterStateException("Shouldn't be sending");
        }
    }
}
