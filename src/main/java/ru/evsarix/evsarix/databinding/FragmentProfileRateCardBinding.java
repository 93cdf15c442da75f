/*
 * Gives typed access to the rate card layout, exposing its root and the rate-us button. Inflate
 * builds the layout and passes its root to bind, which also requires an icon, a title and a
 * description before it returns the binding. FragmentProfileContentBinding binds this card the
 * same way from inside its own layout.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

public final class FragmentProfileRateCardBinding implements ViewBinding {

	public final ConstraintLayout rootView;
	public final MaterialButton buttonRateUs;

	public FragmentProfileRateCardBinding(ConstraintLayout rootView, MaterialButton buttonRateUs,
			ImageView imageViewIcon, TextView textViewDescription, TextView textViewTitle) {
		this.rootView = rootView;
		this.buttonRateUs = buttonRateUs;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentProfileRateCardBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentProfileRateCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Attaching is done by addView rather than by the inflater, so parent must be non-null
		// when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_profile_rate_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentProfileRateCardBinding bind(View rootView) {
		int id;
		// Because id is set before each lookup, a break leaves the first absent id in it, checked
		// in the order button, icon, description, title.
		missingId: {
			id = R.id.buttonRateUs;
			MaterialButton buttonRateUs = (MaterialButton) rootView.findViewById(id);
			if (buttonRateUs == null) {
				break missingId;
			}

			id = R.id.imageViewIcon;
			ImageView imageViewIcon = (ImageView) rootView.findViewById(id);
			if (imageViewIcon == null) {
				break missingId;
			}

			id = R.id.textViewDescription;
			TextView textViewDescription = (TextView) rootView.findViewById(id);
			if (textViewDescription == null) {
				break missingId;
			}

			id = R.id.textViewTitle;
			TextView textViewTitle = (TextView) rootView.findViewById(id);
			if (textViewTitle == null) {
				break missingId;
			}

			// The root is cast after all four lookups, so a root that is not a ConstraintLayout
			// fails with ClassCastException instead.
			return new FragmentProfileRateCardBinding((ConstraintLayout) rootView, buttonRateUs,
					imageViewIcon, textViewDescription, textViewTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
