package com.startapp.startappsdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int com_startapp_sdk_webview = 2131558435;

        private layout() {
        }
    }
}
