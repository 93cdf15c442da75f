/*
 * Task that asks the connected update service to complete an app update. execute builds a request
 * bundle from the library's bundle entries plus a version code, then calls completeUpdate with a
 * callback bound to the service and the pending result. If the call throws RemoteException, the
 * error is logged and set on the pending result.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

public final class CompleteUpdateTask extends CallbackTask {
    public final PendingResult callback;
    public final AppUpdateService manager;
    public final String packageName;

    public CompleteUpdateTask(AppUpdateService service, PendingResult task, PendingResult callback, String packageName) {
        super(task);
        this.manager = service;
        this.callback = callback;
        this.packageName = packageName;
    }

    @Override
    public final void execute() {
        try {
            AppUpdateService service = this.manager;
            UpdateServiceInterface updateService = service.connection.service;
            // The package sent to the service comes from the AppUpdateService; this task's own
            // packageName is used only in the error log.
            String packageName = service.packageName;
            Bundle bundle = new Bundle();
            bundle.putAll(PlayCoreBundles.forLibrary("app_update"));
            bundle.putInt("playcore.version.code", 11000);
            updateService.completeUpdate(packageName, bundle, new CompleteUpdateCallback(this.manager, this.callback));
        } catch (RemoteException e) {
            AppUpdateService.LOGGER.error(e, "completeUpdate(%s)", this.packageName);
            // The failure is delivered through the pending result, so anything waiting on it is
            // not left pending.
            this.callback.setException(new RuntimeException(e));
        }
    }
}
