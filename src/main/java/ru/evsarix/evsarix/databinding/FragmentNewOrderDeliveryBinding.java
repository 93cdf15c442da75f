/*
 * Gives typed access to the views of the fragment_new_order_delivery layout, whose top view must
 * be a FrameLayout. Callers either use inflate, which builds the view tree and hands it to bind,
 * or call bind directly on a tree they already hold. bind looks up each required child by id in a
 * fixed order and throws on the first one absent. Only when all are found does it call the
 * constructor, which fills the public final fields. An instance is tied to one view tree, so a new
 * tree needs a new binding.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.DelayedProgressAutocompleteTextView;
import ru.evsarix.evsarix.view.DeliveryLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Генерируемый для разметки ViewBinding
 * Используется для быстрого доступа к view инстанцам
 */
public final class FragmentNewOrderDeliveryBinding implements ViewBinding {
  /**
   * The root view and every view this layout binds are kept as fields.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final DeliveryLayout deliveryLayout;

  @NonNull
  public final DelayedProgressAutocompleteTextView editTextLocality;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides all of them together without touching each member.
   */
  @NonNull
  public final Group groupDeliveryMethods;

  @NonNull
  public final Group groupDeliveryUnavailable;

  @NonNull
  public final Group groupSearchingForDelivery;

  @NonNull
  public final ImageView imageViewDeliveryUnavailable;

  @NonNull
  public final TextInputLayout inputLayoutLocality;

  /**
   * Three ProgressBar fields are bound to three different ids, so showing or hiding one leaves the
   * other two as they are.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDelivery;

  @NonNull
  public final ProgressBar progressBarLocality;

  /**
   * This is the same object as rootView, because bind casts the root to FrameLayout and passes it
   * for both parameters.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewDeliveryMethodsTitle;

  @NonNull
  public final TextView textViewDeliveryUnavailable;

  @NonNull
  public final TextView textViewSearchingForDelivery;

  /**
   * All child views are received so that bind can insist that each exists, and each is stored.
   */
  public FragmentNewOrderDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull DeliveryLayout deliveryLayout,
      @NonNull DelayedProgressAutocompleteTextView editTextLocality,
      @NonNull Group groupDeliveryMethods, @NonNull Group groupDeliveryUnavailable,
      @NonNull Group groupSearchingForDelivery, @NonNull ImageView imageViewDeliveryUnavailable,
      @NonNull TextInputLayout inputLayoutLocality, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarDelivery, @NonNull ProgressBar progressBarLocality,
      @NonNull FrameLayout root, @NonNull ScrollView scrollView, @NonNull TextView textView1,
      @NonNull TextView textViewDeliveryMethodsTitle, @NonNull TextView textViewDeliveryUnavailable,
      @NonNull TextView textViewSearchingForDelivery) {
    // No argument is checked for null here; only bind makes sure each one was found, so a direct
    // caller has to do the same.
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.deliveryLayout = deliveryLayout;
    this.editTextLocality = editTextLocality;
    this.groupDeliveryMethods = groupDeliveryMethods;
    this.groupDeliveryUnavailable = groupDeliveryUnavailable;
    this.groupSearchingForDelivery = groupSearchingForDelivery;
    this.imageViewDeliveryUnavailable = imageViewDeliveryUnavailable;
    this.inputLayoutLocality = inputLayoutLocality;
    this.progressBar = progressBar;
    this.progressBarDelivery = progressBarDelivery;
    this.progressBarLocality = progressBarLocality;
    this.root = root;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textViewDeliveryMethodsTitle = textViewDeliveryMethodsTitle;
    this.textViewDeliveryUnavailable = textViewDeliveryUnavailable;
    this.textViewSearchingForDelivery = textViewSearchingForDelivery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's top view gets no LayoutParams from a container and is attached
    // nowhere, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type from the root's layout attributes without adding the view. Attaching happens below, so
    // bind always gets the inflated root and not the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_new_order_delivery, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderDeliveryBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each lookup stores its id before the null check, so after a break id holds the failing
    // view's id. For example, if buttonContinue and deliveryLayout are found but editTextLocality
    // is not, id is R.id.editTextLocality when control reaches the throw.
    missingId: {
      id = R.id.buttonContinue;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree passes the check.
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      DeliveryLayout deliveryLayout = rootView.findViewById(id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.editTextLocality;
      DelayedProgressAutocompleteTextView editTextLocality = rootView.findViewById(id);
      if (editTextLocality == null) {
        break missingId;
      }

      id = R.id.groupDeliveryMethods;
      Group groupDeliveryMethods = rootView.findViewById(id);
      if (groupDeliveryMethods == null) {
        break missingId;
      }

      id = R.id.groupDeliveryUnavailable;
      Group groupDeliveryUnavailable = rootView.findViewById(id);
      if (groupDeliveryUnavailable == null) {
        break missingId;
      }

      id = R.id.groupSearchingForDelivery;
      Group groupSearchingForDelivery = rootView.findViewById(id);
      if (groupSearchingForDelivery == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryUnavailable;
      ImageView imageViewDeliveryUnavailable = rootView.findViewById(id);
      if (imageViewDeliveryUnavailable == null) {
        break missingId;
      }

      id = R.id.inputLayoutLocality;
      TextInputLayout inputLayoutLocality = rootView.findViewById(id);
      if (inputLayoutLocality == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDelivery;
      ProgressBar progressBarDelivery = rootView.findViewById(id);
      if (progressBarDelivery == null) {
        break missingId;
      }

      id = R.id.progressBarLocality;
      ProgressBar progressBarLocality = rootView.findViewById(id);
      if (progressBarLocality == null) {
        break missingId;
      }

      // The top view is used directly, so it is never searched for and never reported missing. The
      // cast throws ClassCastException if the layout's top view is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryMethodsTitle;
      TextView textViewDeliveryMethodsTitle = rootView.findViewById(id);
      if (textViewDeliveryMethodsTitle == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryUnavailable;
      TextView textViewDeliveryUnavailable = rootView.findViewById(id);
      if (textViewDeliveryUnavailable == null) {
        break missingId;
      }

      id = R.id.textViewSearchingForDelivery;
      TextView textViewSearchingForDelivery = rootView.findViewById(id);
      if (textViewSearchingForDelivery == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new FragmentNewOrderDeliveryBinding((FrameLayout) rootView, buttonContinue,
          deliveryLayout, editTextLocality, groupDeliveryMethods, groupDeliveryUnavailable,
          groupSearchingForDelivery, imageViewDeliveryUnavailable, inputLayoutLocality, progressBar,
          progressBarDelivery, progressBarLocality, root, scrollView, textView1,
          textViewDeliveryMethodsTitle, textViewDeliveryUnavailable, textViewSearchingForDelivery);
    }
    // The numeric id is turned into its full resource name, so the message names the view instead
    // of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
