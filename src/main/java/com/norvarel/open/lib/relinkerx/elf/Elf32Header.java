/*
 * Parses the fixed fields of a 32-bit ELF file header in the given byte order. It keeps the reader
 * so that readEntry, readTable and readSection build 32-bit record objects from the same source.
 */
package com.norvarel.open.lib.relinkerx.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Header extends Elf.Header {
    private final Reader reader;

    public Elf32Header(boolean bigEndian, Reader br) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = br;

        // Four bytes are enough because no field read here is wider than an int.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // The offsets follow the ELF32 header layout: the 4-byte entry point occupies 0x18, so the
        // program header offset starts at 0x1C.
        type = br.readShort(buffer, 0x10);                          // 16
        programHeaderOffset = br.readInt(buffer, 0x1C);             // 28
        sectionHeaderOffset = br.readInt(buffer, 0x20);             // 32
        programHeaderEntrySize = br.readShort(buffer, 0x2A);        // 42
        programHeaderCount = br.readShort(buffer, 0x2C);            // 44
        sectionHeaderEntrySize = br.readShort(buffer, 0x2E);        // 46
        sectionHeaderCount = br.readShort(buffer, 0x30);            // 48
        sectionNameIndex = br.readShort(buffer, 0x32);              // 50
    }

    @Override
    public Elf.Entry readEntry(long offset, int index) throws IOException {
        return new Elf32Entry(reader, this, offset, index);
    }

    @Override
    public Elf.Table readTable(long offset) throws IOException {
        return new Elf32Table(reader, this, offset);
    }

    @Override
    public Elf.Section readSection(int index) throws IOException {
        return new Elf32Section(reader, this, index);
    }
}
