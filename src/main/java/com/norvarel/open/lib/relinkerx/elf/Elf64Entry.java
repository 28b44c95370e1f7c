/*
 * Reads one 16-byte tag/value record of a 64-bit ELF table; each field is an 8-byte long in the
 * header's byte order.
 */
package com.norvarel.open.lib.relinkerx.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Entry extends Elf.Entry {
    public Elf64Entry(Reader reader, Elf.Header header, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // For example, index 3 at offset 0x100 reads its tag at 0x130 and its value at 0x138.
        long val = offset + index * 0x10;
        tag = reader.readLong(buffer, val);
        value = reader.readLong(buffer, val + 0x8);
    }
}
