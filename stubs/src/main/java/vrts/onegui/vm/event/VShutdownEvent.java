package vrts.onegui.vm.event;

import java.util.EventObject;

/** Stand-in for the console's shutdown event: sent to registered dialogs when the console closes. */
public class VShutdownEvent extends EventObject {
    public VShutdownEvent(Object source) {
        super(source);
    }
}
