/*
 * Binds the shared header block, a LinearLayout with two image buttons, a spacer view and a title,
 * to typed fields. It has no inflate method and no getRoot. The leagues, schedules and servers
 * bindings call bind on the header view they find by id and store the result. A missing header
 * child therefore surfaces as an exception from inside their bind calls.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.stream.sportshd.cricketswitch.R;

public final class TopHeadersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as plain View, so any view class under the tempView id is accepted.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final TextView tvTitle;

  private TopHeadersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRateUs,
      @NonNull ImageView ivShare, @NonNull View tempView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRateUs = ivRateUs;
    this.ivShare = ivShare;
    this.tempView = tempView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TopHeadersBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.ivRateUs;
      ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tempView;
      // No narrower type is required, so this lookup fails only when the id is absent.
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The header root must be a LinearLayout, or this cast throws ClassCastException.
      return new TopHeadersBinding((LinearLayout) rootView, ivRateUs, ivShare, tempView, tvTitle);
    }
    // The message names the first missing header child; for example, an absent ivShare is reported
    // before tempView and tvTitle are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
