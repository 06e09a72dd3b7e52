package net.elraria.platformgame;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int buttonback=0x7f020000;
        public static final int cashpackbig=0x7f020001;
        public static final int cashpackmedium=0x7f020002;
        public static final int cashpacksmall=0x7f020003;
        public static final int cashshop=0x7f020004;
        public static final int ic_2=0x7f020005;
        public static final int ic_launcher=0x7f020006;
    }
    public static final class id {
        public static final int back_button=0x7f060003;
        public static final int huge_pack=0x7f060002;
        public static final int medium_pack=0x7f060001;
        public static final int small_pack=0x7f060000;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f050000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int buy=0x7f040001;
        public static final int cancel=0x7f040004;
        public static final int fif_pack=0x7f040006;
        public static final int hu_pack=0x7f040007;
        public static final int ok=0x7f040002;
        public static final int shop=0x7f040003;
        public static final int ten_pack=0x7f040005;
    }
}
