/*
 * Configures flags read under one Uri and creates boolean, double, long and string flag
 * definitions bound to this builder. Its fields are final, so each configuration change returns a
 * new builder. withGservicesEnabled and withSkippedGservices each copy the uri and prefixes, turn
 * on one switch and keep the other switch as it was. Each define method passes this builder to the
 * flag it creates, so the flag sees the builder's switches.
 */
package unnamed;

import android.net.Uri;

public final class FlagConfigBuilder {
    public final Uri uri;
    public final String gservicesPrefix;
    public final String flagPrefix;
    public final boolean gservicesEnabled;

    public final boolean skipGservices;

    public FlagConfigBuilder(Uri uri) {
        // With only a Uri, both gservicesEnabled and skipGservices start false.
        this(null, uri, "", "", false, false, false, false, (ExtraArgs)null);
    }

    public FlagConfigBuilder(String gservicesPrefix, Uri uri, String flagPrefix, String gservicesName, boolean gservicesEnabled, boolean localePref, boolean skipGservices, boolean forTest, ExtraArgs data) {
        this.uri = uri;
        // The prefixes are always empty; the prefix arguments are not used.
        this.gservicesPrefix = "";
        this.flagPrefix = "";
        this.gservicesEnabled = gservicesEnabled;
        this.skipGservices = skipGservices;
    }

    /**
     * Each flag keeps the caller's name and default value, and each passes true as its last
     * argument.
     */
    public final FlagDefinition defineBooleanFlag(String name, boolean defaultValue) {
        Boolean valueOf = Boolean.valueOf(defaultValue);
        Object lock = FlagDefinition.LOCK;
        return new BooleanFlag(this, name, valueOf, true);
    }

    public final FlagDefinition defineDoubleFlag(String name, double defaultValue) {
        Double d = Double.valueOf(defaultValue);
        Object lock = FlagDefinition.LOCK;
        return new DoubleFlag(this, name, d, true);
    }

    public final FlagDefinition defineLongFlag(String name, long defaultValue) {
        Long valueOf = Long.valueOf(defaultValue);
        Object lock = FlagDefinition.LOCK;
        return new LongFlag(this, name, valueOf, true);
    }

    public final FlagDefinition defineStringFlag(String str, String str2) {
        Object lock = FlagDefinition.LOCK;
        // The default is passed as given, because a String needs no boxing.
        return new StringFlag(this, str, str2, true);
    }

    public final FlagConfigBuilder withGservicesEnabled() {
        if (!this.gservicesPrefix.isEmpty()) {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        } else {
            // skipGservices is carried over, so calling withSkippedGservices first and then this
            // method leaves both switches true.
            return new FlagConfigBuilder((String)null, this.uri, this.gservicesPrefix, this.flagPrefix, true, false, this.skipGservices, false, (ExtraArgs)null);
        }
    }

    public final FlagConfigBuilder withSkippedGservices() {
        // gservicesEnabled is carried over, so the two methods can be chained in either order and
        // give the same switches.
        return new FlagConfigBuilder((String)null, this.uri, this.gservicesPrefix, this.flagPrefix, this.gservicesEnabled, false, true, false, (ExtraArgs)null);
    }
}
