/*
 * Binds one league row, a CardView with an icon and two text views, to typed fields. inflate
 * builds R.layout.row_league_list_new and passes the root to bind. bind can also be called on a
 * view that is already inflated. It returns a holder only when all three children are found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.stream.sportshd.cricketswitch.R;

public final class RowLeagueListBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivLeagueIcon;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvLeagueTime;

  private RowLeagueListBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivLeagueIcon, @NonNull TextView tvLeagueName,
      @NonNull TextView tvLeagueTime) {
    this.rootView = rootView;
    this.ivLeagueIcon = ivLeagueIcon;
    this.tvLeagueName = tvLeagueName;
    this.tvLeagueTime = tvLeagueTime;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeagueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the row comes back unattached; a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.row_league_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeagueListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.ivLeagueIcon;
      // The icon must be a ShapeableImageView, since the assignment sets the expected type; a
      // plain ImageView throws ClassCastException.
      ShapeableImageView ivLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueIcon == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvLeagueTime;
      TextView tvLeagueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTime == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws.
      return new RowLeagueListBinding((CardView) rootView, ivLeagueIcon, tvLeagueName, tvLeagueTime);
    }
    // id names the first absent view; for example, with tvLeagueName missing, the message names it
    // and tvLeagueTime is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
