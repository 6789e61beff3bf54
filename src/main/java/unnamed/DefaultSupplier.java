/*
 * Returns the result of ThreadPoolHelper.create() on each get() call, through one shared static
 * instance.
 */
package unnamed;

import java.util.List;

public final class DefaultSupplier implements Supplier {
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        List list = DefaultValues.VALUES;
        return ThreadPoolHelper.create();
    }
}
