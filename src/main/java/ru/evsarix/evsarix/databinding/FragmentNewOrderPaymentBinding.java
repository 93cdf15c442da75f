/*
 * Gives typed access to the views of fragment_new_order_payment, whose top view must be a
 * ScrollView. inflate builds the tree and passes it to bind. bind finds each required child by id
 * in a fixed order, throws naming the first absent one, and only then calls the constructor to
 * fill the public final fields. The child with id layoutDeliveryFee is not exposed as a plain
 * view; it is wrapped in its own LayoutDeliveryFeeBinding, so the views under it are reached
 * through that nested binding.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LoyaltyCampaignView;
import ru.evsarix.evsarix.view.NoSelectionEditText;
import ru.evsarix.evsarix.view.OrderPriceLayout;
import ru.evsarix.evsarix.view.PaymentLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Генерируемый для разметки ViewBinding
 * Используется для быстрого доступа к view инстанцам
 */
public final class FragmentNewOrderPaymentBinding implements ViewBinding {
  /**
   * The outermost view of the layout, the same view that bind received, cast to ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonCreateOrder;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final TextInputEditText editTextNotes;

  /**
   * Unlike the other edit fields this one is a NoSelectionEditText, so code that reads it works
   * with that type rather than TextInputEditText.
   */
  @NonNull
  public final NoSelectionEditText editTextPhoneNumber;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextInputLayout inputLayoutPhoneNumber;

  /**
   * Holds a binding, not a view: bind wraps the found layoutDeliveryFee view in
   * LayoutDeliveryFeeBinding, and the views under it are reached through this object.
   */
  @NonNull
  public final LayoutDeliveryFeeBinding deliveryFee;

  @NonNull
  public final OrderPriceLayout orderPriceLayout;

  @NonNull
  public final PaymentLayout paymentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same ScrollView object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView textViewContactDataHeader;

  @NonNull
  public final TextView textViewPaymentHeader;

  @NonNull
  public final LoyaltyCampaignView viewLoyaltyCampaign;

  /**
   * Many parameters share a type, such as the four TextInputEditText and four TextInputLayout
   * ones, so the compiler cannot catch a swapped argument. Their order must match the call in bind
   * exactly. No null checks are made here.
   */
  public FragmentNewOrderPaymentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonCreateOrder, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextFirstName, @NonNull TextInputEditText editTextLastName,
      @NonNull TextInputEditText editTextNotes, @NonNull NoSelectionEditText editTextPhoneNumber,
      @NonNull ImageView imageView1, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutFirstName, @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextInputLayout inputLayoutNotes,
      @NonNull TextInputLayout inputLayoutPhoneNumber, @NonNull LinearLayout layoutCreateOrder,
      @NonNull LayoutDeliveryFeeBinding deliveryFee,
      @NonNull OrderPriceLayout orderPriceLayout, @NonNull PaymentLayout paymentLayout,
      @NonNull ProgressBar progressBar, @NonNull ScrollView root,
      @NonNull TextView textViewContactDataHeader, @NonNull TextView textViewPaymentHeader,
      @NonNull LoyaltyCampaignView viewLoyaltyCampaign) {
    this.rootView = rootView;
    this.buttonCreateOrder = buttonCreateOrder;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextNotes = editTextNotes;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutPhoneNumber = inputLayoutPhoneNumber;
    this.deliveryFee = deliveryFee;
    this.orderPriceLayout = orderPriceLayout;
    this.paymentLayout = paymentLayout;
    this.progressBar = progressBar;
    this.root = root;
    this.textViewContactDataHeader = textViewContactDataHeader;
    this.textViewPaymentHeader = textViewPaymentHeader;
    this.viewLoyaltyCampaign = viewLoyaltyCampaign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller has to place the returned root
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the LayoutParams type here. The view is added afterwards, so bind
    // receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_new_order_payment, parent, false);
    // Only valid with a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderPaymentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // If editTextNotes is missing, id was last set to R.id.editTextNotes before the break, so the
    // exception names that id. When several views are absent, only the first one in this order is
    // reported.
    missingId: {
      id = R.id.buttonCreateOrder;
      MaterialButton buttonCreateOrder = rootView.findViewById(id);
      if (buttonCreateOrder == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      TextInputEditText editTextFirstName = rootView.findViewById(id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      TextInputEditText editTextLastName = rootView.findViewById(id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      TextInputEditText editTextNotes = rootView.findViewById(id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      NoSelectionEditText editTextPhoneNumber = rootView.findViewById(id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = rootView.findViewById(id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutFirstName;
      TextInputLayout inputLayoutFirstName = rootView.findViewById(id);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.inputLayoutLastName;
      TextInputLayout inputLayoutLastName = rootView.findViewById(id);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.inputLayoutNotes;
      TextInputLayout inputLayoutNotes = rootView.findViewById(id);
      if (inputLayoutNotes == null) {
        break missingId;
      }

      id = R.id.inputLayoutPhoneNumber;
      TextInputLayout inputLayoutPhoneNumber = rootView.findViewById(id);
      if (inputLayoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutCreateOrder;
      LinearLayout layoutCreateOrder = rootView.findViewById(id);
      if (layoutCreateOrder == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryFee;
      // Looked up as a plain View because it is handed whole to LayoutDeliveryFeeBinding rather
      // than stored itself.
      View layoutDeliveryFee = rootView.findViewById(id);
      if (layoutDeliveryFee == null) {
        break missingId;
      }
      // Runs only after the null check above, so a missing include is reported here under
      // R.id.layoutDeliveryFee before the nested bind is ever called.
      LayoutDeliveryFeeBinding deliveryFee = LayoutDeliveryFeeBinding.bind(layoutDeliveryFee);

      id = R.id.orderPriceLayout;
      OrderPriceLayout orderPriceLayout = rootView.findViewById(id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      PaymentLayout paymentLayout = rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The top view is cast instead of looked up, so it cannot be reported missing. The cast
      // throws ClassCastException if the layout's top view is not a ScrollView, before the header
      // and loyalty views are checked.
      ScrollView root = (ScrollView) rootView;

      id = R.id.textViewContactDataHeader;
      TextView textViewContactDataHeader = rootView.findViewById(id);
      if (textViewContactDataHeader == null) {
        break missingId;
      }

      id = R.id.textViewPaymentHeader;
      TextView textViewPaymentHeader = rootView.findViewById(id);
      if (textViewPaymentHeader == null) {
        break missingId;
      }

      id = R.id.viewLoyaltyCampaign;
      LoyaltyCampaignView viewLoyaltyCampaign = rootView.findViewById(id);
      if (viewLoyaltyCampaign == null) {
        break missingId;
      }

      // Reached only when every lookup passed. rootView is cast again for the first argument, and
      // root, the same object, fills the root parameter.
      return new FragmentNewOrderPaymentBinding((ScrollView) rootView, buttonCreateOrder,
          editTextEmail, editTextFirstName, editTextLastName, editTextNotes, editTextPhoneNumber,
          imageView1, inputLayoutEmail, inputLayoutFirstName, inputLayoutLastName, inputLayoutNotes,
          inputLayoutPhoneNumber, layoutCreateOrder, deliveryFee, orderPriceLayout, paymentLayout,
          progressBar, root, textViewContactDataHeader, textViewPaymentHeader,
          viewLoyaltyCampaign);
    }
    // getResourceName turns the numeric id into a readable resource name, so callers see a
    // NullPointerException that says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
