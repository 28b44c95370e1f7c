/*
 * Parses the fixed fields of a 64-bit ELF file header in the given byte order. It keeps the reader
 * so that readEntry, readTable and readSection build 64-bit record objects from the same source.
 */
package com.norvarel.open.lib.relinkerx.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Header extends Elf.Header {
    private final Reader reader;

    public Elf64Header(boolean bigEndian, Reader br) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = br;

        // Eight bytes are needed because the program and section header offsets are read as longs.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        type = br.readShort(buffer, 0x10);                          // 16
        // The 8-byte entry point at 0x18 pushes these offsets to 0x20 and 0x28. The 4-byte flags
        // and 2-byte header size then move the later fields to 0x36 onward.
        programHeaderOffset = br.readLong(buffer, 0x20);            // 32
        sectionHeaderOffset = br.readLong(buffer, 0x28);            // 40
        programHeaderEntrySize = br.readShort(buffer, 0x36);        // 54
        programHeaderCount = br.readShort(buffer, 0x38);            // 56
        sectionHeaderEntrySize = br.readShort(buffer, 0x3A);        // 58
        sectionHeaderCount = br.readShort(buffer, 0x3C);            // 60
        sectionNameIndex = br.readShort(buffer, 0x3E);              // 62
    }

    @Override
    public Elf.Entry readEntry(long offset, int index) throws IOException {
        return new Elf64Entry(reader, this, offset, index);
    }

    @Override
    public Elf.Table readTable(long offset) throws IOException {
        return new Elf64Table(reader, this, offset);
    }

    @Override
    public Elf.Section readSection(int index) throws IOException {
        return new Elf64Section(reader, this, index);
    }
}
