package com.telverix.dream;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int b10active=0x7f020000;
        public static final int b10active_bg=0x7f020001;
        public static final int b10activef=0x7f020002;
        public static final int b10activep=0x7f020003;
        public static final int b10normal=0x7f020004;
        public static final int b10normal_bg=0x7f020005;
        public static final int b10normalf=0x7f020006;
        public static final int b10normalp=0x7f020007;
        public static final int b1active=0x7f020008;
        public static final int b1active_bg=0x7f020009;
        public static final int b1activef=0x7f02000a;
        public static final int b1activep=0x7f02000b;
        public static final int b1normal=0x7f02000c;
        public static final int b1normal_bg=0x7f02000d;
        public static final int b1normalf=0x7f02000e;
        public static final int b1normalp=0x7f02000f;
        public static final int b2active=0x7f020010;
        public static final int b2active_bg=0x7f020011;
        public static final int b2activef=0x7f020012;
        public static final int b2activep=0x7f020013;
        public static final int b2normal=0x7f020014;
        public static final int b2normal_bg=0x7f020015;
        public static final int b2normalf=0x7f020016;
        public static final int b2normalp=0x7f020017;
        public static final int b3active=0x7f020018;
        public static final int b3active_bg=0x7f020019;
        public static final int b3activef=0x7f02001a;
        public static final int b3activep=0x7f02001b;
        public static final int b3normal=0x7f02001c;
        public static final int b3normal_bg=0x7f02001d;
        public static final int b3normalf=0x7f02001e;
        public static final int b3normalp=0x7f02001f;
        public static final int b4active=0x7f020020;
        public static final int b4active_bg=0x7f020021;
        public static final int b4activef=0x7f020022;
        public static final int b4activep=0x7f020023;
        public static final int b4normal=0x7f020024;
        public static final int b4normal_bg=0x7f020025;
        public static final int b4normalf=0x7f020026;
        public static final int b4normalp=0x7f020027;
        public static final int b5active=0x7f020028;
        public static final int b5active_bg=0x7f020029;
        public static final int b5activef=0x7f02002a;
        public static final int b5activep=0x7f02002b;
        public static final int b5normal=0x7f02002c;
        public static final int b5normal_bg=0x7f02002d;
        public static final int b5normalf=0x7f02002e;
        public static final int b5normalp=0x7f02002f;
        public static final int b6active=0x7f020030;
        public static final int b6active_bg=0x7f020031;
        public static final int b6activef=0x7f020032;
        public static final int b6activep=0x7f020033;
        public static final int b6normal=0x7f020034;
        public static final int b6normal_bg=0x7f020035;
        public static final int b6normalf=0x7f020036;
        public static final int b6normalp=0x7f020037;
        public static final int b7active=0x7f020038;
        public static final int b7active_bg=0x7f020039;
        public static final int b7activef=0x7f02003a;
        public static final int b7activep=0x7f02003b;
        public static final int b7normal=0x7f02003c;
        public static final int b7normal_bg=0x7f02003d;
        public static final int b7normalf=0x7f02003e;
        public static final int b7normalp=0x7f02003f;
        public static final int b8active=0x7f020040;
        public static final int b8active_bg=0x7f020041;
        public static final int b8activef=0x7f020042;
        public static final int b8activep=0x7f020043;
        public static final int b8normal=0x7f020044;
        public static final int b8normal_bg=0x7f020045;
        public static final int b8normalf=0x7f020046;
        public static final int b8normalp=0x7f020047;
        public static final int b9active=0x7f020048;
        public static final int b9active_bg=0x7f020049;
        public static final int b9activef=0x7f02004a;
        public static final int b9activep=0x7f02004b;
        public static final int b9normal=0x7f02004c;
        public static final int b9normal_bg=0x7f02004d;
        public static final int b9normalf=0x7f02004e;
        public static final int b9normalp=0x7f02004f;
        public static final int bg=0x7f020050;
        public static final int icon=0x7f020051;
        public static final int leaves=0x7f020052;
    }
    public static final class id {
        public static final int bg=0x7f060000;
        public static final int button1=0x7f060001;
        public static final int button10=0x7f06000a;
        public static final int button2=0x7f060002;
        public static final int button3=0x7f060003;
        public static final int button4=0x7f060004;
        public static final int button5=0x7f060005;
        public static final int button6=0x7f060006;
        public static final int button7=0x7f060007;
        public static final int button8=0x7f060008;
        public static final int button9=0x7f060009;
        public static final int topbar=0x7f06000b;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int aircon=0x7f040000;
        public static final int fire=0x7f040001;
        public static final int heart=0x7f040002;
        public static final int insects=0x7f040003;
        public static final int irrigation=0x7f040004;
        public static final int projector=0x7f040005;
        public static final int rain=0x7f040006;
        public static final int storm=0x7f040007;
        public static final int water=0x7f040008;
        public static final int whitenoise=0x7f040009;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
