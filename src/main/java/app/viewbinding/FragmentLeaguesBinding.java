/*
 * Binds the leagues screen layout, which carries a search row, a header block, a refreshable list
 * and a progress bar, into one holder of typed fields. inflate builds R.layout.fragment_leagues
 * and hands the root to bind. bind checks each child in order and stops at the first one that is
 * missing. The header is an included layout, so bind hands the header view on to
 * TopHeadersBinding.bind and stores that nested binding instead of a raw view. Callers reach the
 * header's own views through leaguesHeaders.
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

public final class FragmentLeaguesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchLeagues;

  @NonNull
  public final RelativeLayout bannerAdHostedView;

  @NonNull
  public final ImageView imageViewSearch;

  /**
   * Nested binding over the header's view, so ivShare, tvTitle and the other header children are
   * reached through this field.
   */
  @NonNull
  public final TopHeadersBinding leaguesHeaders;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewLeagues;

  /**
   * Same object as rootView, cast rather than looked up.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLeaguesBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearchLeagues,
      @NonNull RelativeLayout bannerAdHostedView, @NonNull ImageView imageViewSearch,
      @NonNull TopHeadersBinding leaguesHeaders, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewLeagues, @NonNull FrameLayout rootFrame,
      @NonNull RelativeLayout rlSearch, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etSearchLeagues = etSearchLeagues;
    this.bannerAdHostedView = bannerAdHostedView;
    this.imageViewSearch = imageViewSearch;
    this.leaguesHeaders = leaguesHeaders;
    this.progressBar = progressBar;
    this.recyclerViewLeagues = recyclerViewLeagues;
    this.rootFrame = rootFrame;
    this.rlSearch = rlSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching; attaching, if asked for, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaguesBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.EtSearchLeagues;
      EditText etSearchLeagues = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLeagues == null) {
        break missingId;
      }

      id = R.id.bannerAdHostedView;
      // The result type comes from the assignment, so this id must point at a RelativeLayout in
      // this layout; a view of another class throws ClassCastException here.
      RelativeLayout bannerAdHostedView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdHostedView == null) {
        break missingId;
      }

      id = R.id.imageView_search;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.leaguesHeaders;
      // Looked up as a plain View, since only its children are bound through TopHeadersBinding.
      View leaguesHeaders = ViewBindings.findChildViewById(rootView, id);
      if (leaguesHeaders == null) {
        break missingId;
      }
      // A header child that is missing makes TopHeadersBinding.bind throw with that child's id, so
      // progressBar and the later views are never checked.
      TopHeadersBinding binding_leaguesHeaders = TopHeadersBinding.bind(leaguesHeaders);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_leagues;
      RecyclerView recyclerViewLeagues = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeagues == null) {
        break missingId;
      }

      // Casts the root directly; a root of another class throws ClassCastException rather than the
      // missing-view exception.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutLeagues;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentLeaguesBinding((FrameLayout) rootView, etSearchLeagues, bannerAdHostedView,
          imageViewSearch, binding_leaguesHeaders, progressBar, recyclerViewLeagues, rootFrame,
          rlSearch, swipeRefreshLayout);
    }
    // Reached only through a break, with id still set to the first missing view in lookup order,
    // for example the progressBar id when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
