package com.norvarel.open.lib.relinkerx.elf;

import java.io.IOException;

/** The parts of an ELF file that the 32- and 64-bit readers fill in. */
public interface Elf {
    abstract class Header {
        public boolean bigEndian;
        public int type;
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;

        public abstract Entry readEntry(long offset, int index) throws IOException;

        public abstract Table readTable(long offset) throws IOException;

        public abstract Section readSection(int index) throws IOException;
    }

    /** One dynamic-section entry. */
    abstract class Entry {
        public long tag;
        public long value;
    }

    /** One program header: its type, file offset, virtual address and size in memory. */
    abstract class Table {
        public long type;
        public long offset;
        public long vaddr;
        public long memsz;
    }

    /** One section header: its info field. */
    abstract class Section {
        public long info;
    }
}
