package com.zaldavel.fineepublib;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int push_left_out = 2130772011;
        public static final int push_right_out = 2130772012;
        public static final int slide_in_left = 2130772023;
        public static final int slide_in_right = 2130772024;

        private anim() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755051;

        private string() {
        }
    }
}
