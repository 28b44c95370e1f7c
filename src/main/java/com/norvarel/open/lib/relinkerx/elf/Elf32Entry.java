/*
 * Reads one 8-byte tag/value record of a 32-bit ELF table; each field is a 4-byte int in the
 * header's byte order.
 */
package com.norvarel.open.lib.relinkerx.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Entry extends Elf.Entry {
    public Elf32Entry(Reader reader, Elf.Header header, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // For example, index 3 at offset 0x100 reads its tag at 0x118 and its value at 0x11C.
        long val = offset + index * 0x8;
        tag = reader.readInt(buffer, val);
        value = reader.readInt(buffer, val + 0x4);
    }
}
