/*
 * Binds the schedules screen layout into one holder of typed fields. It has the same structure as
 * the leagues screen, with a search row, a refreshable list, a progress bar and an included
 * header. inflate builds R.layout.fragment_schedules and passes the root to bind. bind checks the
 * children in a fixed order, ending with the header, whose own children it checks through
 * TopHeadersBinding.bind. The holder is built only when every view is found; otherwise the first
 * missing id is reported.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.stream.sportshd.cricketswitch.R;

public final class FragmentSchedulesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchSchedules;

  @NonNull
  public final RelativeLayout bannerAdHostedView;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSchedules;

  /**
   * Same object as rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested header binding; callers reach the header's children through it.
   */
  @NonNull
  public final TopHeadersBinding topHeaders;

  private FragmentSchedulesBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearchSchedules, @NonNull RelativeLayout bannerAdHostedView,
      @NonNull ImageView imageViewSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewSchedules, @NonNull FrameLayout rootFrame,
      @NonNull RelativeLayout rlSearch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TopHeadersBinding topHeaders) {
    this.rootView = rootView;
    this.etSearchSchedules = etSearchSchedules;
    this.bannerAdHostedView = bannerAdHostedView;
    this.imageViewSearch = imageViewSearch;
    this.progressBar = progressBar;
    this.recyclerViewSchedules = recyclerViewSchedules;
    this.rootFrame = rootFrame;
    this.rlSearch = rlSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topHeaders = topHeaders;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulesBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.EtSearchSchedules;
      EditText etSearchSchedules = ViewBindings.findChildViewById(rootView, id);
      if (etSearchSchedules == null) {
        break missingId;
      }

      id = R.id.bannerAdHostedView;
      // The result type is taken from the assignment, so the bannerAdHostedView id must be a
      // RelativeLayout in this layout, or a ClassCastException is thrown here.
      RelativeLayout bannerAdHostedView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdHostedView == null) {
        break missingId;
      }

      id = R.id.imageView_search;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_schedules;
      RecyclerView recyclerViewSchedules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSchedules == null) {
        break missingId;
      }

      // Direct cast; a root of another class fails here with ClassCastException, not the
      // missing-view exception.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // The layout id is swipeRefreshLayoutSchedules while the field is swipeRefreshLayout, so the
      // layout must keep this exact id.
      id = R.id.swipeRefreshLayoutSchedules;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topHeaders;
      // Found as a plain View, because only its children are bound, through TopHeadersBinding.
      View topHeaders = ViewBindings.findChildViewById(rootView, id);
      if (topHeaders == null) {
        break missingId;
      }
      // This runs last, so if a header child is missing, TopHeadersBinding.bind throws with that
      // child's id only after all the screen's own views were found.
      TopHeadersBinding binding_topHeaders = TopHeadersBinding.bind(topHeaders);

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so a swap would still compile.
      return new FragmentSchedulesBinding((FrameLayout) rootView, etSearchSchedules,
          bannerAdHostedView, imageViewSearch, progressBar, recyclerViewSchedules, rootFrame,
          rlSearch, swipeRefreshLayout, binding_topHeaders);
    }
    // Only a break reaches here; id is the first missing view, for example the rlSearch id when
    // every view checked before it exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
