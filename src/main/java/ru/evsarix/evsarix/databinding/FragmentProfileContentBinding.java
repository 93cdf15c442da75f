/*
 * Gives typed access to the scrollable body of the profile screen: twelve TextIndicatorButton
 * views, two ProfileBigButton views, a log-out MaterialButton, four social-network image views, a
 * version text and a nested rate card bound through FragmentProfileRateCardBinding. Inflate builds
 * the layout and passes the root to bind. bind requires twenty-seven children in a fixed order,
 * stops at the first one it cannot find and throws naming that id; otherwise it builds the binding
 * around the root ConstraintLayout. FragmentProfileBinding also calls this bind on the section
 * already inflated inside its own layout.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.ProfileBigButton;
import ru.evsarix.evsarix.view.TextIndicatorButton;

public final class FragmentProfileContentBinding implements ViewBinding {

	public final ConstraintLayout rootView;
	public final TextIndicatorButton buttonAbout;
	public final TextIndicatorButton buttonBestPrice;
	public final TextIndicatorButton buttonHowTo;
	public final MaterialButton buttonLogOut;
	public final TextIndicatorButton buttonPassword;
	public final TextIndicatorButton buttonProfileAccount;
	public final TextIndicatorButton buttonProfileDetails;
	public final TextIndicatorButton buttonProfileFavorites;
	public final TextIndicatorButton buttonProfileGoldStatus;
	public final TextIndicatorButton buttonProfileOrders;
	public final TextIndicatorButton buttonProfilePurchases;
	public final TextIndicatorButton buttonProfileReceipts;
	public final ProfileBigButton buttonPromoCodeCampaigns;
	public final ProfileBigButton buttonQrCodeCampaigns;
	public final TextIndicatorButton buttonSupport;
	/**
	 * Holds a binding, not a view: the card's root and button are reached through
	 * cardRate.getRoot() and cardRate.buttonRateUs.
	 */
	public final FragmentProfileRateCardBinding cardRate;
	public final ImageView imageViewFacebook;
	public final ImageView imageViewInstagram;
	public final ImageView imageViewOk;
	public final ImageView imageViewVk;
	public final TextView textViewVersionCode;

	/**
	 * Arguments follow the same order as the lookups in bind; swapping two of the same type, such
	 * as two TextIndicatorButton values, compiles but wires the wrong views.
	 */
	public FragmentProfileContentBinding(ConstraintLayout rootView, TextIndicatorButton buttonAbout,
			TextIndicatorButton buttonBestPrice, TextIndicatorButton buttonHowTo, MaterialButton buttonLogOut,
			TextIndicatorButton buttonPassword, TextIndicatorButton buttonProfileAccount,
			TextIndicatorButton buttonProfileDetails, TextIndicatorButton buttonProfileFavorites,
			TextIndicatorButton buttonProfileGoldStatus, TextIndicatorButton buttonProfileOrders,
			TextIndicatorButton buttonProfilePurchases, TextIndicatorButton buttonProfileReceipts,
			ProfileBigButton buttonPromoCodeCampaigns, ProfileBigButton buttonQrCodeCampaigns,
			TextIndicatorButton buttonSupport, FragmentProfileRateCardBinding cardRate, View divider1,
			View divider2, Guideline guidelineLeft, Guideline guidelineRight, ImageView imageViewFacebook,
			ImageView imageViewInstagram, ImageView imageViewOk, ImageView imageViewVk,
			LinearLayout layoutSocialNetworks, TextView textViewSocialNetworks, TextView textViewVersionCode) {
		this.rootView = rootView;
		this.buttonAbout = buttonAbout;
		this.buttonBestPrice = buttonBestPrice;
		this.buttonHowTo = buttonHowTo;
		this.buttonLogOut = buttonLogOut;
		this.buttonPassword = buttonPassword;
		this.buttonProfileAccount = buttonProfileAccount;
		this.buttonProfileDetails = buttonProfileDetails;
		this.buttonProfileFavorites = buttonProfileFavorites;
		this.buttonProfileGoldStatus = buttonProfileGoldStatus;
		this.buttonProfileOrders = buttonProfileOrders;
		this.buttonProfilePurchases = buttonProfilePurchases;
		this.buttonProfileReceipts = buttonProfileReceipts;
		this.buttonPromoCodeCampaigns = buttonPromoCodeCampaigns;
		this.buttonQrCodeCampaigns = buttonQrCodeCampaigns;
		this.buttonSupport = buttonSupport;
		this.cardRate = cardRate;
		this.imageViewFacebook = imageViewFacebook;
		this.imageViewInstagram = imageViewInstagram;
		this.imageViewOk = imageViewOk;
		this.imageViewVk = imageViewVk;
		this.textViewVersionCode = textViewVersionCode;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentProfileContentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentProfileContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent only supplies layout params to the inflater; the addView below attaches the
		// root and needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_profile_content, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentProfileContentBinding bind(View rootView) {
		int id;
		// id is assigned before each lookup, so a break leaves it holding the id that was not
		// found. Lookups run in a fixed order and the error names only the first absent view, so
		// two absent views take two runs to surface.
		missingId: {
			id = R.id.button_about;
			// A view that exists under this id but is not a TextIndicatorButton throws
			// ClassCastException here instead of reaching the missing-view path.
			TextIndicatorButton buttonAbout = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonAbout == null) {
				break missingId;
			}

			id = R.id.button_best_price;
			TextIndicatorButton buttonBestPrice = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonBestPrice == null) {
				break missingId;
			}

			id = R.id.button_how_to;
			TextIndicatorButton buttonHowTo = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonHowTo == null) {
				break missingId;
			}

			id = R.id.button_log_out;
			// The log-out control is a MaterialButton, unlike its TextIndicatorButton neighbours,
			// so its cast differs.
			MaterialButton buttonLogOut = (MaterialButton) rootView.findViewById(id);
			if (buttonLogOut == null) {
				break missingId;
			}

			id = R.id.button_password;
			TextIndicatorButton buttonPassword = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonPassword == null) {
				break missingId;
			}

			id = R.id.button_profile_account;
			TextIndicatorButton buttonProfileAccount = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonProfileAccount == null) {
				break missingId;
			}

			id = R.id.button_profile_details;
			TextIndicatorButton buttonProfileDetails = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonProfileDetails == null) {
				break missingId;
			}

			id = R.id.button_profile_favorites;
			TextIndicatorButton buttonProfileFavorites = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonProfileFavorites == null) {
				break missingId;
			}

			id = R.id.button_profile_gold_status;
			TextIndicatorButton buttonProfileGoldStatus = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonProfileGoldStatus == null) {
				break missingId;
			}

			id = R.id.button_profile_orders;
			TextIndicatorButton buttonProfileOrders = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonProfileOrders == null) {
				break missingId;
			}

			id = R.id.button_profile_purchases;
			TextIndicatorButton buttonProfilePurchases = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonProfilePurchases == null) {
				break missingId;
			}

			id = R.id.button_profile_receipts;
			TextIndicatorButton buttonProfileReceipts = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonProfileReceipts == null) {
				break missingId;
			}

			id = R.id.button_promo_code_campaigns;
			// Both of these are ProfileBigButton; findViewById searches rootView and all its
			// descendants, so they may sit at any depth under the root.
			ProfileBigButton buttonPromoCodeCampaigns = (ProfileBigButton) rootView.findViewById(id);
			if (buttonPromoCodeCampaigns == null) {
				break missingId;
			}

			id = R.id.button_qr_code_campaigns;
			ProfileBigButton buttonQrCodeCampaigns = (ProfileBigButton) rootView.findViewById(id);
			if (buttonQrCodeCampaigns == null) {
				break missingId;
			}

			id = R.id.button_support;
			TextIndicatorButton buttonSupport = (TextIndicatorButton) rootView.findViewById(id);
			if (buttonSupport == null) {
				break missingId;
			}

			id = R.id.card_rate;
			// The rate card is looked up as a plain View because its own binding class binds it
			// next.
			View cardRate = rootView.findViewById(id);
			if (cardRate == null) {
				break missingId;
			}
			// The nested bind requires buttonRateUs, imageViewIcon, textViewDescription and
			// textViewTitle inside the card, and throws its own exception naming the inner id if
			// one is absent, before the divider checks below run.
			FragmentProfileRateCardBinding cardRateBinding = FragmentProfileRateCardBinding
					.bind(cardRate);

			// The dividers, guidelines, social-network container and its label are required too,
			// so deleting any of them from the layout makes bind throw even though no field of
			// this class holds them.
			id = R.id.divider_1;
			View divider1 = rootView.findViewById(id);
			if (divider1 == null) {
				break missingId;
			}

			id = R.id.divider_2;
			View divider2 = rootView.findViewById(id);
			if (divider2 == null) {
				break missingId;
			}

			id = R.id.guideline_left;
			// Guidelines are cast to the ConstraintLayout Guideline type, so replacing one with
			// another view type fails with ClassCastException.
			Guideline guidelineLeft = (Guideline) rootView.findViewById(id);
			if (guidelineLeft == null) {
				break missingId;
			}

			id = R.id.guideline_right;
			Guideline guidelineRight = (Guideline) rootView.findViewById(id);
			if (guidelineRight == null) {
				break missingId;
			}

			id = R.id.image_view_facebook;
			ImageView imageViewFacebook = (ImageView) rootView.findViewById(id);
			if (imageViewFacebook == null) {
				break missingId;
			}

			id = R.id.image_view_instagram;
			ImageView imageViewInstagram = (ImageView) rootView.findViewById(id);
			if (imageViewInstagram == null) {
				break missingId;
			}

			id = R.id.image_view_ok;
			ImageView imageViewOk = (ImageView) rootView.findViewById(id);
			if (imageViewOk == null) {
				break missingId;
			}

			id = R.id.image_view_vk;
			ImageView imageViewVk = (ImageView) rootView.findViewById(id);
			if (imageViewVk == null) {
				break missingId;
			}

			id = R.id.layout_social_networks;
			LinearLayout layoutSocialNetworks = (LinearLayout) rootView.findViewById(id);
			if (layoutSocialNetworks == null) {
				break missingId;
			}

			id = R.id.text_view_social_networks;
			TextView textViewSocialNetworks = (TextView) rootView.findViewById(id);
			if (textViewSocialNetworks == null) {
				break missingId;
			}

			// The version text is the last lookup, so its absence is reported only when every
			// earlier view exists.
			id = R.id.text_view_version_code;
			TextView textViewVersionCode = (TextView) rootView.findViewById(id);
			if (textViewVersionCode == null) {
				break missingId;
			}

			// The root is cast only here, after all twenty-seven children were found; a root that
			// is not a ConstraintLayout throws ClassCastException rather than the missing-view
			// error.
			return new FragmentProfileContentBinding((ConstraintLayout) rootView, buttonAbout,
					buttonBestPrice, buttonHowTo, buttonLogOut, buttonPassword, buttonProfileAccount,
					buttonProfileDetails, buttonProfileFavorites, buttonProfileGoldStatus,
					buttonProfileOrders, buttonProfilePurchases, buttonProfileReceipts,
					buttonPromoCodeCampaigns, buttonQrCodeCampaigns, buttonSupport, cardRateBinding,
					divider1, divider2, guidelineLeft, guidelineRight, imageViewFacebook,
					imageViewInstagram, imageViewOk, imageViewVk, layoutSocialNetworks,
					textViewSocialNetworks, textViewVersionCode);
		}
		// getResourceName turns the integer id into its package:type/entry name, so the message
		// shows which layout view was absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
