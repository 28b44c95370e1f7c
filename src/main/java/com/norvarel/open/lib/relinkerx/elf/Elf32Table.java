package com.norvarel.open.lib.relinkerx.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Table extends Elf.Table {
    public Elf32Table(Reader reader, Elf.Header header, long offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = reader.readInt(buffer, offset);
        this.offset = reader.readInt(buffer, offset + 0x4);
        vaddr = reader.readInt(buffer, offset + 0x8);
        memsz = reader.readInt(buffer, offset + 0x14);
    }
}
