/*
 * Wraps the home screen layout in a holder of typed view references. inflate builds the view tree
 * from R.layout.fragment_home and passes its root to bind. bind looks up each required child by
 * id, in a fixed order, and calls the private constructor only when every lookup succeeded. All
 * fields are final, so a layout that drops a view fails inside bind with an exception rather than
 * leaving a null field for callers to hit later.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.stream.sportshd.cricketswitch.R;

public final class FragmentHomeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerAdHostedView;

  /**
   * Holds the same object as rootView: bind casts the root itself instead of searching for a
   * child, so both fields point at one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RelativeLayout rlMoreApps;

  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final RelativeLayout rlShareApp;

  @NonNull
  public final RelativeLayout rlWatchLive;

  @NonNull
  public final TextView tvItemTitle;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerAdHostedView, @NonNull FrameLayout rootFrame,
      @NonNull RelativeLayout rlMoreApps, @NonNull RelativeLayout rlRateApp,
      @NonNull RelativeLayout rlShareApp, @NonNull RelativeLayout rlWatchLive,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.bannerAdHostedView = bannerAdHostedView;
    this.rootFrame = rootFrame;
    this.rlMoreApps = rlMoreApps;
    this.rlRateApp = rlRateApp;
    this.rlShareApp = rlShareApp;
    this.rlWatchLive = rlWatchLive;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the inflated root itself; a non-null
    // parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens by hand after inflation, so attachToParent true requires a non-null parent
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Each step stores the id before searching, so when the block is left early, id names the
      // view whose lookup failed.
      id = R.id.bannerAdHostedView;
      FrameLayout bannerAdHostedView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdHostedView == null) {
        break missingId;
      }

      // No lookup here; a root that is not a FrameLayout fails with ClassCastException instead of
      // the missing-view exception.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rlMoreApps;
      RelativeLayout rlMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreApps == null) {
        break missingId;
      }

      id = R.id.rlRateApp;
      RelativeLayout rlRateApp = ViewBindings.findChildViewById(rootView, id);
      if (rlRateApp == null) {
        break missingId;
      }

      id = R.id.rlShareApp;
      RelativeLayout rlShareApp = ViewBindings.findChildViewById(rootView, id);
      if (rlShareApp == null) {
        break missingId;
      }

      id = R.id.rlWatchLive;
      RelativeLayout rlWatchLive = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchLive == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, bannerAdHostedView, rootFrame,
          rlMoreApps, rlRateApp, rlShareApp, rlWatchLive, tvItemTitle);
    }
    // Reached only through a break. With two views missing, say rlRateApp and tvItemTitle, only
    // rlRateApp is reported, since it is checked first; getResourceName gives its full name, of
    // the form package:id/rlRateApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
