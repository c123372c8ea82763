package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.stream.sportshd.cricketswitch.R;

/**
 * Holds the views of one row_server_list_new item. Its root must be a CardView.
 */
public final class RowServerListNewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView serverIcon;

  @NonNull
  public final TextView serverNameText;

  @NonNull
  public final TextView dateText;

  private RowServerListNewBinding(@NonNull CardView rootView, @NonNull ImageView serverIcon,
      @NonNull TextView serverNameText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.serverIcon = serverIcon;
    this.serverNameText = serverNameText;
    this.dateText = dateText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowServerListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root, not the parent. The view is then
    // added by hand. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.row_server_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowServerListNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.serverIcon;
      ImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.serverNameText;
      TextView serverNameText = ViewBindings.findChildViewById(rootView, id);
      if (serverNameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new RowServerListNewBinding((CardView) rootView, serverIcon, serverNameText, dateText);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
