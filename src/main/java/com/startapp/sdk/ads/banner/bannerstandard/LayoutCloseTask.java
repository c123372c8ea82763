/*
 * A Runnable that, when run, calls a static CloseableLayout routine on the layout it was given at
 * construction.
 */
package com.startapp.sdk.ads.banner.bannerstandard;

public final class LayoutCloseTask implements Runnable {
    public final CloseableLayout layout;

    public LayoutCloseTask(CloseableLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        CloseableLayout.access$3300(this.layout);
    }
}
