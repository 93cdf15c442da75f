/*
 * Lite message holding a comparison type, a boolean flag and three text fields, each with a
 * presence bit in bitField0_. A static block creates the shared default instance and registers it
 * with LiteMessage. The message runtime calls dynamicMethod to get that default, a new instance, a
 * builder or the schema info. Getters return the stored value even when its presence bit is clear,
 * so callers use the has methods to tell an unset field from one holding its default.
 */
package app.core;

public final class ComparisonOptions extends LiteMessage<ComparisonOptions, ComparisonOptionsBuilder> implements LiteMessageOrBuilder {
    private static final ComparisonOptions DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 comparison type, 2 flag, 4 first text, 8 second text, 16 third text.
     */
    private int bitField0_;
    private int comparisonType;
    private boolean flag;
    private String firstText = "";
    private String secondText = "";
    private String thirdText = "";

    static {
        ComparisonOptions comparisonOptions = new ComparisonOptions();
        DEFAULT_INSTANCE = comparisonOptions;
        LiteMessage.registerDefaultInstance(ComparisonOptions.class, comparisonOptions);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subtracting one maps method codes to branches: code 1 returns the byte 1, 3 the schema
        // info, 4 a new message, 5 a new builder and 6 the default instance; any other code,
        // including 2, returns null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ComparisonTypeVerifier.INSTANCE, "", "", "", ""});
        }
        if (index == 3) {
            return new ComparisonOptions();
        }
        if (index == 4) {
            return new ComparisonOptionsBuilder();
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final ComparisonType getComparisonType() {
        ComparisonType type = ComparisonType.fromValue(this.comparisonType);
        // When fromValue finds no match and returns null, UNKNOWN_COMPARISON_TYPE is returned
        // instead, so this getter never yields null.
        return type == null ? ComparisonType.UNKNOWN_COMPARISON_TYPE : type;
    }

    public static ComparisonOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static ComparisonOptions defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasThirdText() {
        return (this.bitField0_ & 16) != 0;
    }

    public final String getThirdText() {
        return this.thirdText;
    }

    public final boolean hasComparisonType() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final boolean hasFirstText() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getFirstText() {
        return this.firstText;
    }

    public final boolean hasSecondText() {
        return (this.bitField0_ & 8) != 0;
    }

    public final String getSecondText() {
        return this.secondText;
    }
}
