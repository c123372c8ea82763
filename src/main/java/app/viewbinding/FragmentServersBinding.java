/*
 * Binds the servers screen layout into a holder of typed fields. The layout holds a refreshable
 * list, a progress bar, a banner host and an included header in a FrameLayout root. inflate builds
 * R.layout.fragment_servers and passes the root to bind. bind checks each child in order, wraps
 * the header through TopHeadersBinding.bind, and throws for the first view it cannot find.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.stream.sportshd.cricketswitch.R;

public final class FragmentServersBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdHostedView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewServers;

  /**
   * Same object as rootView, cast in bind rather than looked up.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TopHeadersBinding topHeaders;

  private FragmentServersBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bannerAdHostedView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewServers, @NonNull FrameLayout rootFrame,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TopHeadersBinding topHeaders) {
    this.rootView = rootView;
    this.bannerAdHostedView = bannerAdHostedView;
    this.progressBar = progressBar;
    this.recyclerViewServers = recyclerViewServers;
    this.rootFrame = rootFrame;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topHeaders = topHeaders;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under the caller's control; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServersBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.bannerAdHostedView;
      // The assignment fixes the expected type, so this id must be a RelativeLayout here; another
      // class throws ClassCastException.
      RelativeLayout bannerAdHostedView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdHostedView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_servers;
      RecyclerView recyclerViewServers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServers == null) {
        break missingId;
      }

      // Direct cast of the root; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.swipeRefreshLayoutServers;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topHeaders;
      View topHeaders = ViewBindings.findChildViewById(rootView, id);
      if (topHeaders == null) {
        break missingId;
      }
      // A missing header child makes this call throw with that child's id, not the topHeaders id.
      TopHeadersBinding binding_topHeaders = TopHeadersBinding.bind(topHeaders);

      // Several parameters share a type, so the argument order has to follow the constructor
      // exactly.
      return new FragmentServersBinding((FrameLayout) rootView, bannerAdHostedView, progressBar,
          recyclerViewServers, rootFrame, swipeRefreshLayout, binding_topHeaders);
    }
    // id is the first missing view in lookup order; for example, if recyclerview_servers is
    // absent, swipeRefreshLayoutServers and topHeaders are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
