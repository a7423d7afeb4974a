package deviceid;

import android.os.IInterface;

/**
 * Samsung's device id service.
 */
public interface DeviceIdInterface extends IInterface {
    /**
     * Any failure of the remote call surfaces as a checked Exception.
     */
    String getOaid() throws Exception;
}
