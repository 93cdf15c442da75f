/*
 * Wraps the views of the item_product_specifications layout so callers reach them through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind finds each required child by ID and then either constructs the binding or throws,
 * naming the first ID it could not find. The nested title row is handed to
 * TextViewExpandableTitleBinding.bind, so this binding holds a child binding for it rather than a
 * raw view.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_product_specifications.xml.
 */
public final class ItemProductSpecificationsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  public final LinearLayout rootView;

  public final TextViewExpandableTitleBinding titleLayout;

  public final TextView specFields;

  public ItemProductSpecificationsBinding(LinearLayout rootView,
      TextViewExpandableTitleBinding titleLayout, TextView specFields) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.specFields = specFields;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProductSpecificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductSpecificationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent with attachToRoot false, so the parent's layout params still apply
    // while adding is left to the explicit addView below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_product_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductSpecificationsBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    // Any missing view breaks out of this labeled block with id still holding the failed lookup;
    // for example, if textViewSpecFields is absent, the message names R.id.textViewSpecFields.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // layoutTitle is an included layout, so its children are resolved by that class's bind.
      TextViewExpandableTitleBinding binding_layoutTitle = TextViewExpandableTitleBinding.bind(layoutTitle);

      id = R.id.textViewSpecFields;
      TextView specFields = rootView.findViewById(id);
      if (specFields == null) {
        break missingId;
      }

      return new ItemProductSpecificationsBinding((LinearLayout) rootView, binding_layoutTitle,
          specFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
