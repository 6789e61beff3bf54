package unnamed;

// Stand-ins for the library types that the first commit's leftover library classes
// (AbstractPanelBase, ByteArrayPayload, DefaultSupplier, ThemeSettingsBuilder, DefaultTaskProvider,
// DeferredDispatchTask, AppMeasurementConfig, FlagConfigBuilder) name: only what those files use.
// No other code uses them, so they share this file as package-private types.

import android.os.BaseBundle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

abstract class AbstractLayoutHost {
}

abstract class ParcelableBase {
    ParcelableBase(ByteSourceFactory source) {
    }
}

interface SerializableMarker {
}

final class ByteSourceFactory {
    private static final ByteSourceFactory DEFAULT = new ByteSourceFactory();

    static ByteSourceFactory getDefaultInstance() {
        return DEFAULT;
    }
}

interface Supplier {
    Object get();
}

final class DefaultValues {
    static final List VALUES = Collections.emptyList();
}

final class ThreadPoolHelper {
    static Object create() {
        return Executors.newCachedThreadPool();
    }
}

interface BaseBuilder {
}

interface ThemeSetting {
}

interface ColorScheme {
}

interface FontStyle {
}

interface DataSourceOption {
}

interface BuildResult {
}

interface TaskProvider {
    ConfigBundle get();
}

interface ConfigSource {
}

interface ConfigProvider extends ConfigSource {
    ConfigResult get();
}

interface ConfigResult {
}

final class ConfigBundle {
    final ThreadScheduler scheduler;
    final ConfigResult result;

    ConfigBundle(ThreadScheduler scheduler, ConfigResult result) {
        this.scheduler = scheduler;
        this.result = result;
    }
}

interface ThreadScheduler {
}

final class ThreadSchedulers {
    private static final ThreadScheduler DEFAULT = new ThreadScheduler() {
    };

    static ThreadScheduler getDefault() {
        return DEFAULT;
    }
}

interface MessageEvent {
}

interface ServiceContainer {
    Dispatcher getDispatcher();

    interface Dispatcher {
        void prepare();

        void dispatch(MessageEvent event);
    }
}

final class RemoteConfigSettings {
    boolean collectionEnabled = true;
    long lastFetchTime;
    String appInstanceId;
    BaseBundle extras;
}

final class Preconditions {
    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

abstract class FlagDefinition {
    static final Object LOCK = new Object();
    final FlagConfigBuilder config;
    final String name;
    final Object defaultValue;

    FlagDefinition(FlagConfigBuilder config, String name, Object defaultValue, boolean unused) {
        this.config = config;
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

final class BooleanFlag extends FlagDefinition {
    BooleanFlag(FlagConfigBuilder config, String name, Boolean defaultValue, boolean unused) {
        super(config, name, defaultValue, unused);
    }
}

final class DoubleFlag extends FlagDefinition {
    DoubleFlag(FlagConfigBuilder config, String name, Double defaultValue, boolean unused) {
        super(config, name, defaultValue, unused);
    }
}

final class LongFlag extends FlagDefinition {
    LongFlag(FlagConfigBuilder config, String name, Long defaultValue, boolean unused) {
        super(config, name, defaultValue, unused);
    }
}

final class StringFlag extends FlagDefinition {
    StringFlag(FlagConfigBuilder config, String name, String defaultValue, boolean unused) {
        super(config, name, defaultValue, unused);
    }
}

final class ExtraArgs {
}
