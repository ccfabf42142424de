/*
 * Stand-in for the dialog-manager library (no Maven registry serves it). It keeps the screens
 * that can show queued dialogs and, when one of them resumes, lets it fetch the dialog it is due.
 */
package dialogmanager;

import com.dalveren.app.dialogmanager.DialogHost;

import java.util.LinkedHashSet;
import java.util.Set;

public class DialogManagerDelegate {

    private final Set<DialogHost> hosts = new LinkedHashSet<>();

    public DialogManagerDelegate(Object owner) {
    }

    public void register(DialogHost host) {
        hosts.add(host);
    }

    public void unregister(DialogHost host) {
        hosts.remove(host);
    }

    public void resume(DialogHost host) {
        if (hosts.contains(host) && host.needFetchAnyDialog()) {
            host.fetchAnyDialog();
        }
    }
}
