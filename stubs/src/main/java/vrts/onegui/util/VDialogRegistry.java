package vrts.onegui.util;

import java.util.ArrayList;
import java.util.List;

import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;

/**
 * Stand-in for the console's dialog registry: open dialogs register here and are told when the
 * console shuts down ({@link #shutdown()}, called by the console when its window closes).
 */
public class VDialogRegistry {
    private static final VDialogRegistry REGISTRY = new VDialogRegistry();
    private final List<VShutdownListener> listeners = new ArrayList<VShutdownListener>();

    public static VDialogRegistry getDialogRegistry() {
        return REGISTRY;
    }

    public synchronized void addShutdownListener(VShutdownListener l) {
        listeners.add(l);
    }

    public synchronized void removeShutdownListener(VShutdownListener l) {
        listeners.remove(l);
    }

    /** Tells every registered listener that the console shuts down. */
    public void shutdown() {
        List<VShutdownListener> copy;
        synchronized (this) {
            copy = new ArrayList<VShutdownListener>(listeners);
        }
        VShutdownEvent e = new VShutdownEvent(this);
        for (VShutdownListener l : copy) {
            l.shutdown(e);
        }
    }
}
