/*
 * Builds a ConfigBundle from the default thread scheduler and the result read from configSource.
 */
package unnamed;

public final class DefaultTaskProvider implements TaskProvider {
    public final ConfigSource configSource;

    public DefaultTaskProvider(ConfigSource otherSource, ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public final ConfigBundle get() {
        ThreadScheduler scheduler = ThreadSchedulers.getDefault();
        // configSource must be a ConfigProvider; any other type makes this cast throw
        // ClassCastException.
        ConfigResult result = ((ConfigProvider)configSource).get();
        return new ConfigBundle(scheduler, result);
    }
}
