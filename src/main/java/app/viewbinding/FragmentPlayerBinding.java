/*
 * Binds the player screen layout: a media PlayerView, a progress bar and a banner host inside a
 * FrameLayout root. inflate builds R.layout.fragment_player and passes the root to bind. bind
 * looks up the three children in turn and throws for the first one that is absent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.stream.sportshd.cricketswitch.R;

public final class FragmentPlayerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerAdHostedView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerAdHostedView, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bannerAdHostedView = bannerAdHostedView;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The lookup id differs from the field name, so the layout must use
      // bannerAdHostedViewPlayerScreen as the id of this FrameLayout.
      id = R.id.bannerAdHostedViewPlayerScreen;
      FrameLayout bannerAdHostedView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdHostedView == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The view must be the media3 PlayerView class, or the assignment throws ClassCastException.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FragmentPlayerBinding((FrameLayout) rootView, bannerAdHostedView, playerView,
          progressBar);
    }
    // id still holds the failing lookup; for example, with playerView missing, the message names
    // the playerView id and progressBar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
