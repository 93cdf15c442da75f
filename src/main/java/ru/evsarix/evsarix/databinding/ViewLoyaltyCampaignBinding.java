/*
 * Holds typed references to the views of the view_loyalty_campaign layout, so callers reach the
 * logo, name, description and number field without their own lookups. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up six IDs in a fixed order and either builds the binding or throws.
 * The root must be a ConstraintLayout, because bind casts it to that type.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.ClearFocusEditText;

import androidx.viewbinding.ViewBinding;

public final class ViewLoyaltyCampaignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClearFocusEditText editTextNumber;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  /**
   * Stores the root and four of the child views as fields; bind still requires all six IDs,
   * including the barrier and the input layout, to be present before it calls this constructor.
   */
  public ViewLoyaltyCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull ClearFocusEditText editTextNumber,
      @NonNull ImageView imageViewLogo, @NonNull TextInputLayout inputLayoutNumber,
      @NonNull TextView textViewDescription, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.editTextNumber = editTextNumber;
    this.imageViewLogo = imageViewLogo;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltyCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout parameters from any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltyCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards. The parent still
    // supplies layout parameters, and the returned root is the inflated view itself rather than
    // the parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_loyalty_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyCampaignBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of the labelled
    // block and skips the constructor call, so id names the first missing view. For example, if
    // editTextNumber is absent, the search stops right after barrierHeader and the message names
    // editTextNumber.
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = rootView.findViewById(id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      ClearFocusEditText editTextNumber = rootView.findViewById(id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.inputLayoutNumber;
      TextInputLayout inputLayoutNumber = rootView.findViewById(id);
      if (inputLayoutNumber == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      return new ViewLoyaltyCampaignBinding((ConstraintLayout) rootView, barrierHeader,
          editTextNumber, imageViewLogo, inputLayoutNumber, textViewDescription, textViewName);
    }
    // Turns the numeric ID into its full resource name for the message; a missing view is reported
    // by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
