/*
 * Binds the courier delivery form, layout_delivery_method_courier, to typed fields: street, house
 * number, apartment and postal code inputs, date and interval inputs, and two progress bars. bind
 * performs sixteen findViewById lookups in alphabetical order of their ID names and throws on the
 * first absent ID. Only then does it cast the root to LinearLayout and build the binding.
 * LayoutDeliveryBinding calls this same bind on its layoutDetailsCourier view, so a view missing
 * from this form makes binding the whole delivery block fail. Eleven of the sixteen found views
 * are kept as fields, along with the root.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.DelayedProgressAutocompleteTextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryMethodCourierBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The only container typed TextInputLayout. containerHouseNumber and containerStreet are
     * RelativeLayouts, and each of those two address parts also has a ProgressBar field, which the
     * apartment part lacks.
     */
    @NonNull
    public final TextInputLayout containerApartmentNumber;

    @NonNull
    public final RelativeLayout containerHouseNumber;

    /**
     * Second RelativeLayout container; bind checks it third, after the apartment and house-number
     * containers.
     */
    @NonNull
    public final RelativeLayout containerStreet;

    /**
     * This input, editTextHouseNumber and editTextStreet share the
     * DelayedProgressAutocompleteTextView type, while the postal code, date and interval inputs
     * use TextInputEditText.
     */
    @NonNull
    public final DelayedProgressAutocompleteTextView editTextApartmentNumber;

    /**
     * Date and interval inputs are TextInputEditText. Their TextInputLayout wrappers are found by
     * bind but not kept, so code that needs the wrappers must look them up from the root.
     */
    @NonNull
    public final TextInputEditText editTextDeliveryDate;

    @NonNull
    public final TextInputEditText editTextDeliveryInterval;

    /**
     * Located by its own ID independently of containerHouseNumber, so bind does not check that it
     * sits inside that container.
     */
    @NonNull
    public final DelayedProgressAutocompleteTextView editTextHouseNumber;

    /**
     * Postal code is the only address input typed TextInputEditText rather than the autocomplete
     * type.
     */
    @NonNull
    public final TextInputEditText editTextPostalCode;

    /**
     * Like the other fields, it is found anywhere under the root, so bind succeeds regardless of
     * where in the tree it sits.
     */
    @NonNull
    public final DelayedProgressAutocompleteTextView editTextStreet;

    /**
     * bind requires this view like every other one here, so it must be present in the layout
     * whatever its visibility.
     */
    @NonNull
    public final ProgressBar progressBarHouseNumber;

    @NonNull
    public final ProgressBar progressBarStreet;

    /**
     * Takes seventeen views: the root plus every view bind found. The five inputLayout parameters
     * are accepted but not assigned to fields.
     */
    public LayoutDeliveryMethodCourierBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextInputLayout containerApartmentNumber,
            @NonNull RelativeLayout containerHouseNumber,
            @NonNull RelativeLayout containerStreet,
            @NonNull DelayedProgressAutocompleteTextView editTextApartmentNumber,
            @NonNull TextInputEditText editTextDeliveryDate,
            @NonNull TextInputEditText editTextDeliveryInterval,
            @NonNull DelayedProgressAutocompleteTextView editTextHouseNumber,
            @NonNull TextInputEditText editTextPostalCode,
            @NonNull DelayedProgressAutocompleteTextView editTextStreet,
            @NonNull TextInputLayout inputLayoutDeliveryDate,
            @NonNull TextInputLayout inputLayoutDeliveryInterval,
            @NonNull TextInputLayout inputLayoutHouseNumber,
            @NonNull TextInputLayout inputLayoutPostalCode,
            @NonNull TextInputLayout inputLayoutStreet,
            @NonNull ProgressBar progressBarHouseNumber,
            @NonNull ProgressBar progressBarStreet
    ) {
        // The fields are final once assigned, so binding a different tree requires a new binding
        // object.
        this.rootView = rootView;
        this.containerApartmentNumber = containerApartmentNumber;
        this.containerHouseNumber = containerHouseNumber;
        this.containerStreet = containerStreet;
        this.editTextApartmentNumber = editTextApartmentNumber;
        this.editTextDeliveryDate = editTextDeliveryDate;
        this.editTextDeliveryInterval = editTextDeliveryInterval;
        this.editTextHouseNumber = editTextHouseNumber;
        this.editTextPostalCode = editTextPostalCode;
        this.editTextStreet = editTextStreet;
        this.progressBarHouseNumber = progressBarHouseNumber;
        this.progressBarStreet = progressBarStreet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliveryMethodCourierBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the new tree gets no layout params from a container and
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeliveryMethodCourierBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated LinearLayout as the return value; the parent only
        // guides layout params.
        final var root = inflater.inflate(R.layout.layout_delivery_method_courier, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation, and calls addView on parent, so
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        // Both inflate overloads funnel into bind, so a freshly inflated form faces the same
        // sixteen checks as an existing tree.
        return bind(root);
    }

    @NonNull
    public static LayoutDeliveryMethodCourierBinding bind(@NonNull View rootView) {
        // Lookups run alphabetically by ID name, from containerApartmentNumber through
        // progressBarStreet, and the first null ends binding. Only one missing ID is reported per
        // attempt. For example, a tree lacking both editTextStreet and progressBarStreet fails
        // naming editTextStreet, and fixing that reveals progressBarStreet on the next run.
        final int id_containerApartmentNumber = R.id.containerApartmentNumber;
        final var containerApartmentNumber = (TextInputLayout) rootView.findViewById(id_containerApartmentNumber);
        if (containerApartmentNumber != null) {
            final int id_containerHouseNumber = R.id.containerHouseNumber;
            final var containerHouseNumber = (RelativeLayout) rootView.findViewById(id_containerHouseNumber);
            if (containerHouseNumber != null) {
                final int id_containerStreet = R.id.containerStreet;
                final var containerStreet = (RelativeLayout) rootView.findViewById(id_containerStreet);
                if (containerStreet != null) {
                    final int id_editTextApartmentNumber = R.id.editTextApartmentNumber;
                    // A view with this ID but of another class throws ClassCastException here,
                    // before any later ID is checked.
                    final var editTextApartmentNumber = (DelayedProgressAutocompleteTextView) rootView.findViewById(id_editTextApartmentNumber);
                    if (editTextApartmentNumber != null) {
                        final int id_editTextDeliveryDate = R.id.editTextDeliveryDate;
                        final var editTextDeliveryDate = (TextInputEditText) rootView.findViewById(id_editTextDeliveryDate);
                        if (editTextDeliveryDate != null) {
                            final int id_editTextDeliveryInterval = R.id.editTextDeliveryInterval;
                            final var editTextDeliveryInterval = (TextInputEditText) rootView.findViewById(id_editTextDeliveryInterval);
                            if (editTextDeliveryInterval != null) {
                                final int id_editTextHouseNumber = R.id.editTextHouseNumber;
                                final var editTextHouseNumber = (DelayedProgressAutocompleteTextView) rootView.findViewById(id_editTextHouseNumber);
                                if (editTextHouseNumber != null) {
                                    final int id_editTextPostalCode = R.id.editTextPostalCode;
                                    final var editTextPostalCode = (TextInputEditText) rootView.findViewById(id_editTextPostalCode);
                                    if (editTextPostalCode != null) {
                                        final int id_editTextStreet = R.id.editTextStreet;
                                        final var editTextStreet = (DelayedProgressAutocompleteTextView) rootView.findViewById(id_editTextStreet);
                                        if (editTextStreet != null) {
                                            // The five TextInputLayout wrappers checked from here
                                            // on must exist for binding to succeed, even though
                                            // the constructor does not store them.
                                            final int id_inputLayoutDeliveryDate = R.id.inputLayoutDeliveryDate;
                                            final var inputLayoutDeliveryDate = (TextInputLayout) rootView.findViewById(id_inputLayoutDeliveryDate);
                                            if (inputLayoutDeliveryDate != null) {
                                                final int id_inputLayoutDeliveryInterval = R.id.inputLayoutDeliveryInterval;
                                                final var inputLayoutDeliveryInterval = (TextInputLayout) rootView.findViewById(id_inputLayoutDeliveryInterval);
                                                if (inputLayoutDeliveryInterval != null) {
                                                    final int id_inputLayoutHouseNumber = R.id.inputLayoutHouseNumber;
                                                    final var inputLayoutHouseNumber = (TextInputLayout) rootView.findViewById(id_inputLayoutHouseNumber);
                                                    if (inputLayoutHouseNumber != null) {
                                                        final int id_inputLayoutPostalCode = R.id.inputLayoutPostalCode;
                                                        final var inputLayoutPostalCode = (TextInputLayout) rootView.findViewById(id_inputLayoutPostalCode);
                                                        if (inputLayoutPostalCode != null) {
                                                            final int id_inputLayoutStreet = R.id.inputLayoutStreet;
                                                            final var inputLayoutStreet = (TextInputLayout) rootView.findViewById(id_inputLayoutStreet);
                                                            if (inputLayoutStreet != null) {
                                                                // The two progress bars are the last lookups, so
                                                                // they are reported missing only when every input
                                                                // and wrapper before them exists.
                                                                final int id_progressBarHouseNumber = R.id.progressBarHouseNumber;
                                                                final var progressBarHouseNumber = (ProgressBar) rootView.findViewById(id_progressBarHouseNumber);
                                                                if (progressBarHouseNumber != null) {
                                                                    final int id_progressBarStreet = R.id.progressBarStreet;
                                                                    final var progressBarStreet = (ProgressBar) rootView.findViewById(id_progressBarStreet);
                                                                    if (progressBarStreet != null) {
                                                                        // Reached only after all sixteen lookups succeed.
                                                                        // The root cast to LinearLayout comes last, so a
                                                                        // wrongly typed root is detected only once every
                                                                        // child exists.
                                                                        return new LayoutDeliveryMethodCourierBinding(
                                                                                (LinearLayout) rootView,
                                                                                containerApartmentNumber,
                                                                                containerHouseNumber,
                                                                                containerStreet,
                                                                                editTextApartmentNumber,
                                                                                editTextDeliveryDate,
                                                                                editTextDeliveryInterval,
                                                                                editTextHouseNumber,
                                                                                editTextPostalCode,
                                                                                editTextStreet,
                                                                                inputLayoutDeliveryDate,
                                                                                inputLayoutDeliveryInterval,
                                                                                inputLayoutHouseNumber,
                                                                                inputLayoutPostalCode,
                                                                                inputLayoutStreet,
                                                                                progressBarHouseNumber,
                                                                                progressBarStreet
                                                                        );
                                                                    }
                                                                    // Each throw names the ID tested by the if directly
                                                                    // above it. Resource names come from
                                                                    // Resources.getResourceName in package:type/entry
                                                                    // form.
                                                                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_progressBarStreet));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_progressBarHouseNumber));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_inputLayoutStreet));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_inputLayoutPostalCode));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_inputLayoutHouseNumber));
                                                }
                                                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_inputLayoutDeliveryInterval));
                                            }
                                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_inputLayoutDeliveryDate));
                                        }
                                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_editTextStreet));
                                    }
                                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_editTextPostalCode));
                                }
                                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_editTextHouseNumber));
                            }
                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_editTextDeliveryInterval));
                        }
                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_editTextDeliveryDate));
                    }
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_editTextApartmentNumber));
                }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_containerStreet));
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_containerHouseNumber));
        }
        // Outermost failure: containerApartmentNumber is checked first, so its absence hides any
        // other missing view in the form.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_containerApartmentNumber));
    }
}
