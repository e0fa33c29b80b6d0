package vrts.onegui.vm.event;

import java.util.EventListener;

/** Stand-in for the console's shutdown listener: a dialog that closes when the console shuts down. */
public interface VShutdownListener extends EventListener {
    void shutdown(VShutdownEvent e);
}
