/*
 * Gives typed access to the manual QR code entry screen: a toolbar, a progress bar and a content
 * section bound as FragmentQrCodeManualEnterContentBinding, all under a RelativeLayout root.
 * Inflate builds the layout and passes its root to bind. bind binds the content section first,
 * then requires the progress bar and toolbar, and throws naming the first absent id.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class FragmentQrCodeManualEnterBinding implements ViewBinding {

	public final RelativeLayout rootView;
	public final FragmentQrCodeManualEnterContentBinding layoutContent;
	public final ProgressBar progressBar;
	public final Toolbar toolbar;

	public FragmentQrCodeManualEnterBinding(RelativeLayout rootView,
			FragmentQrCodeManualEnterContentBinding layoutContent, ProgressBar progressBar, Toolbar toolbar) {
		this.rootView = rootView;
		this.layoutContent = layoutContent;
		this.progressBar = progressBar;
		this.toolbar = toolbar;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentQrCodeManualEnterBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentQrCodeManualEnterBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// The inflater only uses parent for layout params; attaching is done by addView, so parent
		// must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_qr_code_manual_enter, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentQrCodeManualEnterBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.layout_content;
			View layoutContent = rootView.findViewById(id);
			if (layoutContent == null) {
				break missingId;
			}
			// The content section is looked up and bound first, so an absent layout_content is
			// reported before the progress bar or toolbar.
			FragmentQrCodeManualEnterContentBinding layoutContentBinding = FragmentQrCodeManualEnterContentBinding
					.bind(layoutContent);

			id = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) rootView.findViewById(id);
			if (toolbar == null) {
				break missingId;
			}

			// The root cast comes last; a root that is not a RelativeLayout throws
			// ClassCastException.
			return new FragmentQrCodeManualEnterBinding((RelativeLayout) rootView,
					layoutContentBinding, progressBar, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
