/*
 * Binds the item_product_variants layout: a size chart button, two colour layouts, two size
 * layouts and a SKU text, all under a RelativeLayout root. inflate hands the new tree to bind,
 * which checks eight IDs in a fixed order. The first absent ID stops the search and is reported in
 * a NullPointerException. Only when all eight are found is the binding constructed.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_product_variants.xml.
 */
public final class ItemProductVariantsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to RelativeLayout, so another root type throws
   * ClassCastException.
   */
  public final RelativeLayout rootView;

  public final MaterialButton sizeChartButton;

  public final LinearLayout layoutColorVariants;

  public final LinearLayout layoutColorsContainer;

  public final LinearLayout layoutSizeVariants;

  public final LinearLayout layoutSizesContainer;

  public final TextView skuText;

  /**
   * Parameter names differ from field names: colorVariants is stored in layoutColorVariants,
   * colorsContainer in layoutColorsContainer, sizeVariants in layoutSizeVariants and
   * sizesContainer in layoutSizesContainer.
   */
  public ItemProductVariantsBinding(RelativeLayout rootView, MaterialButton sizeChartButton,
      LinearLayout colorVariants, LinearLayout colorsContainer, LinearLayout sizeVariants,
      LinearLayout sizesContainer, TextView colorText, TextView sizeText, TextView skuText) {
    this.rootView = rootView;
    this.sizeChartButton = sizeChartButton;
    this.layoutColorVariants = colorVariants;
    this.layoutColorsContainer = colorsContainer;
    this.layoutSizeVariants = sizeVariants;
    this.layoutSizesContainer = sizesContainer;
    this.skuText = skuText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProductVariantsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductVariantsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets parent provide layout params while the optional add below stays
    // explicit.
    View root = inflater.inflate(R.layout.item_product_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductVariantsBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    // Each lookup sets id before searching, so at a break id names the view that failed; for
    // example, a missing layoutSizeVariants means layoutSizesContainer and the three text views
    // are never looked up.
    missingId: {
      id = R.id.buttonSizeChart;
      MaterialButton sizeChartButton = rootView.findViewById(id);
      if (sizeChartButton == null) {
        break missingId;
      }

      id = R.id.layoutColorVariants;
      LinearLayout colorVariants = rootView.findViewById(id);
      if (colorVariants == null) {
        break missingId;
      }

      id = R.id.layoutColorsContainer;
      LinearLayout colorsContainer = rootView.findViewById(id);
      if (colorsContainer == null) {
        break missingId;
      }

      id = R.id.layoutSizeVariants;
      LinearLayout sizeVariants = rootView.findViewById(id);
      if (sizeVariants == null) {
        break missingId;
      }

      id = R.id.layoutSizesContainer;
      LinearLayout sizesContainer = rootView.findViewById(id);
      if (sizesContainer == null) {
        break missingId;
      }

      // The colour and size text views are required like the layouts; a layout lacking either one
      // fails to bind.
      id = R.id.textViewColor;
      TextView colorText = rootView.findViewById(id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.textViewSize;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.textViewSku;
      TextView skuText = rootView.findViewById(id);
      if (skuText == null) {
        break missingId;
      }

      // Four of the arguments are LinearLayouts in a row, so reordering them here or in the
      // constructor still compiles but would store the wrong view in each field.
      return new ItemProductVariantsBinding((RelativeLayout) rootView, sizeChartButton,
          colorVariants, colorsContainer, sizeVariants, sizesContainer, colorText, sizeText,
          skuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
