/*
 * Gives typed access to the promo code form: the activate button, the text field with its
 * TextInputLayout wrapper, and a support label, all under a ScrollView root. Inflate builds the
 * layout and passes its root to bind. bind requires each of these plus a description text, throws
 * naming the first absent id, and otherwise builds the binding.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;

public final class FragmentPromoCodeBinding implements ViewBinding {

	public final ScrollView rootView;
	public final MaterialButton buttonActivate;
	/**
	 * editTextPromoCode holds the typed text, while inputLayoutPromoCode is the surrounding
	 * Material layout that shows hint and error state.
	 */
	public final TextInputEditText editTextPromoCode;
	public final TextInputLayout inputLayoutPromoCode;
	public final TextView textViewSupport;

	public FragmentPromoCodeBinding(ScrollView rootView, MaterialButton buttonActivate,
			TextInputEditText editTextPromoCode, TextInputLayout inputLayoutPromoCode,
			TextView textViewDescription, TextView textViewSupport) {
		this.rootView = rootView;
		this.buttonActivate = buttonActivate;
		this.editTextPromoCode = editTextPromoCode;
		this.inputLayoutPromoCode = inputLayoutPromoCode;
		this.textViewSupport = textViewSupport;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentPromoCodeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentPromoCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent gives the inflater layout params only; the addView below does the attaching
		// and needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentPromoCodeBinding bind(View rootView) {
		int id;
		// Setting id before each lookup lets a break report exactly which view was absent; lookups
		// stop at the first null.
		missingId: {
			id = R.id.buttonActivate;
			MaterialButton buttonActivate = (MaterialButton) rootView.findViewById(id);
			if (buttonActivate == null) {
				break missingId;
			}

			id = R.id.editTextPromoCode;
			TextInputEditText editTextPromoCode = (TextInputEditText) rootView.findViewById(id);
			if (editTextPromoCode == null) {
				break missingId;
			}

			id = R.id.inputLayoutPromoCode;
			TextInputLayout inputLayoutPromoCode = (TextInputLayout) rootView.findViewById(id);
			if (inputLayoutPromoCode == null) {
				break missingId;
			}

			id = R.id.textViewDescription;
			TextView textViewDescription = (TextView) rootView.findViewById(id);
			if (textViewDescription == null) {
				break missingId;
			}

			id = R.id.textViewSupport;
			TextView textViewSupport = (TextView) rootView.findViewById(id);
			if (textViewSupport == null) {
				break missingId;
			}

			// The root must be a ScrollView; any other root type throws ClassCastException here,
			// after all children were found.
			return new FragmentPromoCodeBinding((ScrollView) rootView, buttonActivate,
					editTextPromoCode, inputLayoutPromoCode, textViewDescription, textViewSupport);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
