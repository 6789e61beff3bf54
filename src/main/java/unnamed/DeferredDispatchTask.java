/*
 * Runnable that asks the container's dispatcher to prepare and then dispatch the stored
 * MessageEvent.
 */
package unnamed;

import java.util.Objects;

public final class DeferredDispatchTask implements Runnable {
    public final MessageEvent payload;
    public final ServiceContainer serviceHost;

    public DeferredDispatchTask(ServiceContainer serviceContainer, MessageEvent payload) {
        this.payload = payload;
        // A null container fails here, at construction, rather than later when run() executes.
        Objects.requireNonNull(serviceContainer);
        this.serviceHost = serviceContainer;
    }

    @Override
    public final void run() {
        ServiceContainer host = this.serviceHost;
        // Prepare runs before dispatch on each run.
        host.getDispatcher().prepare();
        host.getDispatcher().dispatch(this.payload);
    }
}
