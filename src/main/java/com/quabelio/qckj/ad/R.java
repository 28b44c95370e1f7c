package com.quabelio.qckj.ad;

public final class R {
    private R() {}

    public static final class xml {
        public static final int bd_file_paths = 0x7f130003;
        public static final int csj_file_paths = 0x7f130008;
        public static final int gdt_file_paths = 0x7f13000e;
        public static final int sigmob_provider_paths = 0x7f13001c;

        private xml() {}
    }
}
