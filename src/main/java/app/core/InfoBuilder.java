/*
 * Builder for InfoMessage that starts from the message's default instance. Its four chained
 * setters write two strings, a long and a double into the builder's working instance through
 * InfoMessage's static setters.
 */
package app.core;

public final class InfoBuilder extends LiteMessageBuilder<InfoMessage, InfoBuilder> implements LiteMessageOrBuilder {
    public InfoBuilder() {
        super(InfoMessage.getDefaultInstance());
    }

    public final InfoBuilder setFirstString(String value) {
        // When isBuilt is set, the working instance is copied before the change and the flag is
        // cleared, so the earlier instance is left as it was; every setter repeats this guard.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        InfoMessage.setFirstString(this.instance, value);
        return this;
    }

    public final InfoBuilder setSecondString(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        InfoMessage.setSecondString(this.instance, value);
        return this;
    }

    public final InfoBuilder setLongValue(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        InfoMessage.setLongValue(this.instance, value);
        return this;
    }

    public final InfoBuilder setDoubleValue(double value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        InfoMessage.setDoubleValue(this.instance, value);
        return this;
    }

    /**
     * The access argument is not used; like the no-argument constructor, it starts from the
     * default instance.
     */
    public InfoBuilder(BuilderAccess access) {
        super(InfoMessage.getDefaultInstance());
    }
}
