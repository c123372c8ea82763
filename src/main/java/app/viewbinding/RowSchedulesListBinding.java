/*
 * Binds one schedule row, a CardView with two team icons and nine text views, to typed fields.
 * inflate builds R.layout.row_schedules_list_new and passes the root to bind. bind checks the
 * eleven children one after another in a fixed order and builds the holder only if every lookup
 * succeeds. The first absent id is reported in the exception.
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

public final class RowSchedulesListBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The away and home icons are both ShapeableImageView, so the layout must declare them as that
   * class.
   */
  @NonNull
  public final ShapeableImageView ivAwayTeamIcon;

  @NonNull
  public final ShapeableImageView ivHomeTeamIcon;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvLinkedServers;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvScheduleLiveStatus;

  @NonNull
  public final TextView tvScheduleName;

  @NonNull
  public final TextView tvScheduleStatusUpcoming;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvVenue;

  /**
   * Nine of the parameters are TextView, so callers in bind must keep the exact order; a swap
   * compiles and silently mislabels fields.
   */
  private RowSchedulesListBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivAwayTeamIcon, @NonNull ShapeableImageView ivHomeTeamIcon,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvLinkedServers, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvScheduleLiveStatus, @NonNull TextView tvScheduleName,
      @NonNull TextView tvScheduleStatusUpcoming, @NonNull TextView tvScheduleTime,
      @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.ivAwayTeamIcon = ivAwayTeamIcon;
    this.ivHomeTeamIcon = ivHomeTeamIcon;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvLinkedServers = tvLinkedServers;
    this.tvRemainingTime = tvRemainingTime;
    this.tvScheduleLiveStatus = tvScheduleLiveStatus;
    this.tvScheduleName = tvScheduleName;
    this.tvScheduleStatusUpcoming = tvScheduleStatusUpcoming;
    this.tvScheduleTime = tvScheduleTime;
    this.tvVenue = tvVenue;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSchedulesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached; a non-null parent still gives it layout parameters, and
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_schedules_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSchedulesListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Lookups run in the same order as the fields, so a missing view is always reported before
      // any view that follows it.
      id = R.id.ivAwayTeamIcon;
      // The result type comes from the assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view exception.
      ShapeableImageView ivAwayTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamIcon == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamIcon;
      ShapeableImageView ivHomeTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamIcon == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvLinkedServers;
      TextView tvLinkedServers = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedServers == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // The live-status and upcoming-status texts are separate views, and both must exist even if
      // a caller shows only one at a time.
      id = R.id.tvScheduleLiveStatus;
      TextView tvScheduleLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvScheduleName;
      TextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tvScheduleStatusUpcoming;
      TextView tvScheduleStatusUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatusUpcoming == null) {
        break missingId;
      }

      id = R.id.tvScheduleTime;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; with nine TextView parameters, a misordered call
      // would still compile.
      return new RowSchedulesListBinding((CardView) rootView, ivAwayTeamIcon, ivHomeTeamIcon,
          tvAwayTeamName, tvHomeTeamName, tvLinkedServers, tvRemainingTime, tvScheduleLiveStatus,
          tvScheduleName, tvScheduleStatusUpcoming, tvScheduleTime, tvVenue);
    }
    // id holds the first lookup that failed; for example, if tvVenue alone is missing, all ten
    // earlier lookups succeed and the message names tvVenue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
