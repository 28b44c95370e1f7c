package com.norvarel.open.lib.relinkerx.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Table extends Elf.Table {
    public Elf64Table(Reader reader, Elf.Header header, long offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = reader.readInt(buffer, offset);
        this.offset = reader.readLong(buffer, offset + 0x8);
        vaddr = reader.readLong(buffer, offset + 0x10);
        memsz = reader.readLong(buffer, offset + 0x28);
    }
}
