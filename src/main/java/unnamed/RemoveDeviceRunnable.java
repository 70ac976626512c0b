package unnamed;

/**
 * Removes a granted device's row from the external devices dialog.
 */
public final class RemoveDeviceRunnable implements Runnable {
    public final ExternalDevicesDialog dialog;
    public final int position;

    public RemoveDeviceRunnable(ExternalDevicesDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void run() {
        ExternalDevicesDialog.callRemoveDeviceAt(dialog, position);
    }
}
