package com.jd.jdsdk;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int safe = 2131886083;
    }

    public static final class string {
        private string() {
        }

        public static final int Illegal_info = 2131951616;

        public static final int kepler_check_net = 2131951837;

        public static final int app_name = 2131951704;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 2132017161;
        public static final int AppTheme = 2132017162;
    }
}
