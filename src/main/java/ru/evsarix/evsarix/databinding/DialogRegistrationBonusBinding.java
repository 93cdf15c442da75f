/*
 * Gives typed access to the four child views of dialog_registration_bonus. Both inflate overloads
 * end in bind. bind looks each view up by id and builds the binding only once all four are found;
 * otherwise it reports the first missing id as a NullPointerException. The root and child fields
 * are public and final, so callers read the views directly.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

/**
 * Binding for dialog_registration_bonus with a LinearLayout root; every child view is required.
 */
public final class DialogRegistrationBonusBinding implements ViewBinding {

	public final LinearLayout rootView;
	public final LinearLayout layoutPromoCodeValue;
	public final TextView textViewPromoCodeValue;
	public final TextView textViewTitle;
	public final TextView textViewWelcomeScore;

	/**
	 * The constructor is public and checks nothing. A binding built here directly, rather than
	 * through bind, can therefore hold null views.
	 */
	public DialogRegistrationBonusBinding(LinearLayout rootView, LinearLayout layoutPromoCodeValue, TextView textViewPromoCodeValue, TextView textViewTitle, TextView textViewWelcomeScore) {
		this.rootView = rootView;
		this.layoutPromoCodeValue = layoutPromoCodeValue;
		this.textViewPromoCodeValue = textViewPromoCodeValue;
		this.textViewTitle = textViewTitle;
		this.textViewWelcomeScore = textViewWelcomeScore;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static DialogRegistrationBonusBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static DialogRegistrationBonusBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent supplies layout parameters, but attaching stays false and is done by addView
		// below. With attachToParent true, a null parent throws there.
		View root = inflater.inflate(R.layout.dialog_registration_bonus, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static DialogRegistrationBonusBinding bind(View rootView) {
		int id;
		// Lookups run in a fixed order, and id always holds the one being tried. A break therefore
		// reports the first absent view, such as textViewTitle when the promo-code views exist but
		// the title does not. The root is cast to LinearLayout only after all four are found.
		missingId: {
			id = R.id.layoutPromoCodeValue;
			LinearLayout layoutPromoCodeValue = (LinearLayout) rootView.findViewById(id);
			if (layoutPromoCodeValue == null) {
				break missingId;
			}

			id = R.id.textViewPromoCodeValue;
			TextView textViewPromoCodeValue = (TextView) rootView.findViewById(id);
			if (textViewPromoCodeValue == null) {
				break missingId;
			}

			id = R.id.textViewTitle;
			TextView textViewTitle = (TextView) rootView.findViewById(id);
			if (textViewTitle == null) {
				break missingId;
			}

			id = R.id.textViewWelcomeScore;
			TextView textViewWelcomeScore = (TextView) rootView.findViewById(id);
			if (textViewWelcomeScore == null) {
				break missingId;
			}

			return new DialogRegistrationBonusBinding((LinearLayout) rootView, layoutPromoCodeValue, textViewPromoCodeValue, textViewTitle, textViewWelcomeScore);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
