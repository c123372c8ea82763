// Stand-in for the StartApp SDK's closeable banner layout: only the close step that LayoutCloseTask runs.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CloseableLayout extends FrameLayout {
    public CloseableLayout(Context context) {
        super(context);
    }

    static void access$3300(CloseableLayout layout) {
        layout.setVisibility(View.GONE);
    }
}
