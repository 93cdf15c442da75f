/*
 * A list model holding a product name and brand logo URL, with chaining setters and value-based
 * equality; its bind hooks only cast the holder to ProductTitleHolder.
 */
package app.core;

import java.util.Objects;

public class ProductTitleModel extends BaseModel implements ModelBuilder, ProductTitleModelBuilder {

    @Override
    public ProductTitleModelBuilder setName(String name) {
        // onMutation is called before the field changes, and the setter returns this so calls can
        // be chained.
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public ProductTitleModelBuilder setBrandLogoUrl(String brandLogoUrl) {
        onMutation();
        this.brandLogoUrl = brandLogoUrl;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductTitleModel)) {
            return false;
        }
        // Models are equal only when the base state matches and both strings are equal or both
        // null.
        if (!super.equals(o)) {
            return false;
        }
        ProductTitleModel that = (ProductTitleModel) o;
        Objects.requireNonNull(that);

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (brandLogoUrl != null ? !brandLogoUrl.equals(that.brandLogoUrl) : that.brandLogoUrl != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each of these four zero terms only multiplies the running value by 31, so for example a
        // base hash of 1 becomes 923521 before name is folded in.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (brandLogoUrl != null ? brandLogoUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductTitleModel_{" +
                "name=" + name +
                ", brandLogoUrl=" + brandLogoUrl +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(ViewParent2 data0, Object data1, int data2) {
        ProductTitleHolder object = (ProductTitleHolder) data1;
    }

    @Override
    public void bind(final EpoxyHolder holder) {
        // The cast throws ClassCastException if any other holder type is passed; nothing else is
        // bound.
        final ProductTitleHolder typedHolder = (ProductTitleHolder) holder;
    }

    @Override
    public void handlePostBind(final Object data1, final int position) {
        ProductTitleHolder object = (ProductTitleHolder) data1;
    }

    @Override
    public void bind(final Object holder) {
        final ProductTitleHolder typedHolder = (ProductTitleHolder) holder;
    }

    @Override
    public ModelBuilderBase setId(long data0) {
        super.setId(data0);
        return this;
    }


    @Override
    public ProductTitleModelBuilder setKey(CharSequence key) {
        // The key is passed to the base class's setKeyId, and this is returned for chaining.
        super.setKeyId(key);

        return this;
    }
}
