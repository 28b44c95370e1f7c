package com.norvarel.open.lib.relinkerx.elf;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads fixed-width fields of an ELF file at given offsets, in the byte order of the buffer passed in. */
public class Reader implements Closeable {
    private final FileChannel channel;

    public Reader(File file) throws IOException {
        channel = new FileInputStream(file).getChannel();
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long done = 0;
        while (done < length) {
            int n = channel.read(buffer, offset + done);
            if (n == -1) throw new EOFException();
            done += n;
        }
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
