/*
 * Epoxy model that shows a ProductInfoView built in code and carries one Content value. bind
 * copies the content onto the view; when the previous model is a ProductInfoModel with equal
 * content, the write is skipped. handlePostBind then reads the content back from the view to set
 * the title and icon, plus the optional info title, subtitle and body text. Each optional text
 * view is hidden when its resource is null. equals, hashCode and toString combine the content with
 * the base model, so Epoxy diffing treats two models with equal content and equal base state as
 * unchanged.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.databinding.ItemProductInfoBinding;

public class ProductInfoModel extends EpoxyModel implements GeneratedModel {

    public ProductInfoView.Content content;
    public final BitSet assignedAttributes = new BitSet(1);

    @Override
    public void bind(Object object) {
        ((ProductInfoView) object).content = content;
    }

    /**
     * If the previous model is of another type, the content is always set. Otherwise it is set
     * only when it differs from the previous content, with two nulls counting as equal.
     */
    @Override
    public void bind(Object object, EpoxyModel previous) {
        final ProductInfoView view = (ProductInfoView) object;
        if (!(previous instanceof ProductInfoModel)) {
            view.content = this.content;
            return;
        }

        final ProductInfoModel _previous = (ProductInfoModel) previous;
        if (content != null ? !content.equals(_previous.content) : _previous.content != null) {
            view.content = this.content;
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        final FrameLayout view = new ProductInfoView(parent.getContext());
        // The view is created directly, with no layout resource, and spans the parent's width and
        // wraps its height (-1 is MATCH_PARENT, -2 is WRAP_CONTENT).
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        // Must not be reached, because buildView supplies the view instead of a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel id(long id) {
        // Returns this model for chaining after the base class records the id.
        super.id(id);
        return this;
    }

    /**
     * Nothing is cleared on unbind, so the view keeps its content until it is bound again.
     */
    @Override
    public void unbind(Object object) {

    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ProductInfoModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ProductInfoModel that = (ProductInfoModel) o;

        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each of the four extra steps adds zero and multiplies by 31, so the result is the base
        // hash times 31 to the fifth power plus the content hash; for example, base 1 with null
        // content gives 28629151.
        final int a = super.hashCode() * 31;
        final int b = (a + 0) * 31;
        final int c = (b + 0) * 31;
        final int d = (c + 0) * 31;
        final int e = (d + 0) * 31;
        return e + (content != null ? content.hashCode() : 0);
    }

    /**
     * Runs after bind, so it reads the content already stored on the view rather than this model's
     * field.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        final ProductInfoView holder = (ProductInfoView) object;
        ItemProductInfoBinding binding = holder.binding;

        binding.titleLayout.textViewTitle.setText(holder.getContent().headerText);
        binding.imageView.setImageResource(holder.getContent().iconRes);

        TextView titleView = binding.infoTitleView;
        Intrinsics.checkNotNullExpressionValue(titleView, "textViewInfoTitle");
        // The same pattern holds for the info title, subtitle and body: visibility follows whether
        // the resource id is non-null, and the text is set only when it is present. A hidden view
        // therefore keeps whatever text it had before.
        boolean infoTitleExists = (holder.getContent().infoTitleRes != null);

        AppExtensionsKt.setVisibilityWithDefaults(titleView, infoTitleExists);

        final Number infoTitle = holder.getContent().infoTitleRes;
        if (infoTitle != null) {
            TextView titleViewText = binding.infoTitleView;
            Intrinsics.checkNotNullExpressionValue(titleViewText, "textViewInfoTitle");
            // intValue turns the boxed Number into the string resource id passed to setText.
            titleViewText.setText(infoTitle.intValue());
        }

        TextView subtitleView = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(subtitleView, "textViewSubtitle");
        boolean subtitleExists = holder.getContent().subtitleRes != null;

        AppExtensionsKt.setVisibilityWithDefaults(subtitleView, subtitleExists);

        final Number subtitle = holder.getContent().subtitleRes;
        if (subtitle != null) {
            final TextView subtitleViewText = binding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(subtitleViewText, "textViewSubtitle");
            subtitleViewText.setText(subtitle.intValue());
        }


        TextView contentView = binding.contentView;
        Intrinsics.checkNotNullExpressionValue(contentView, "textViewContent");
        boolean contentExists = holder.getContent().contentRes != null;
        AppExtensionsKt.setVisibilityWithDefaults(contentView, contentExists);

        final Number contentText = holder.getContent().contentRes;
        if (contentText != null) {
            final TextView contentViewText = binding.contentView;
            Intrinsics.checkNotNullExpressionValue(contentViewText, "textViewContent");
            contentViewText.setText(contentText.intValue());

        }

        // The body gets the product_info_content_margin top margin only when a subtitle or info
        // title sits above it; otherwise its top margin is zero.
        final int contentMarginTop = (
            holder.getContent().subtitleRes != null || holder.getContent().infoTitleRes != null
        ) ? AppExtensionsKt.getRootContext(holder.binding).getResources().getDimensionPixelSize(R.dimen.product_info_content_margin) : 0;

        final TextView bindingContentView = holder.binding.contentView;

        Intrinsics.checkNotNullExpressionValue(bindingContentView, "binding.textViewContent");
        // The cast requires the body view's layout params to be MarginLayoutParams. Only the top
        // margin changes; start, end and bottom are read back and passed through unchanged.
        final ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) bindingContentView.getLayoutParams();
        AppExtensionsKt.setMarginsWithDefaults(bindingContentView, margins.getMarginStart(), contentMarginTop,
            margins.getMarginEnd(), margins.bottomMargin);

    }

    @Override
    public String toString() {
        // Prints the content first, then the base model's own string.
        return new StringBuilder("ProductInfoModel_{content_Content=").append(content).append("}").append(super.toString()).toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {

    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpan) {
        // Always returns the full span count, so each item fills a whole row in a grid.
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state.
        return true;
    }
}
